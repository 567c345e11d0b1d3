/*
 * Checks whether the window behind a view is marked secure.
 */
package ui.dialog2

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.staticCompositionLocalOf

object SecureViewUtils {
    init {
        staticCompositionLocalOf { "DEFAULT_TEST_TAG" }
    }

    fun isSecure(view: View): Boolean {
        val p = view.rootView.layoutParams
        // Any other params type, or none, counts as not secure; otherwise FLAG_SECURE must be set
        // in the flags.
        val windowLayoutParams = if (p is WindowManager.LayoutParams) p else null
        return windowLayoutParams != null && (windowLayoutParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
    }
}
