package ai.amani.base.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Kotlin forms of the helpers in ExtentionsKt, for Kotlin callers.
 */
fun Fragment.safeRequireActivity(): Activity? = ExtentionsKt.safeRequireActivity(this)

fun Fragment.safeRequireActivity(safeActivity: (Activity) -> Unit) =
    ExtentionsKt.safeRequireActivity(this, safeActivity)

fun visible(view: View, isVisible: Boolean) = ExtentionsKt.visible(view, isVisible)
