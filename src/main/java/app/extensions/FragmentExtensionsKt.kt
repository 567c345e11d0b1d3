/*
 * Closes dialog fragments found by tag in the activity's support fragment manager. A missing tag,
 * or a fragment that is not a DialogFragment, is ignored.
 */
@file:JvmName("FragmentExtensionsKt")

package app.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.dismissDialogByTag(tag: String): Unit {
   val fragment: Fragment? = this.getSupportFragmentManager().findFragmentByTag(tag)
   (fragment as? DialogFragment)?.dismiss()
}

internal fun FragmentActivity.dismissProgressDialog(): Unit {
   // dismissAllowingStateLoss lets this run even after the activity has saved its state, where
   // dismiss would throw.
   val fragment: Fragment? = this.getSupportFragmentManager().findFragmentByTag("com.lorvonix.dialog.ProgressDialog")
   (fragment as? DialogFragment)?.dismissAllowingStateLoss()
}
