package app.navigation2

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import ui.base2.ViewModelFragment

/**
 * Handles navigation between fragments using Fragment back stack.
 */
open class FragmentNavigator(private val fragmentManager: FragmentManager) {
  /**
   * Current tag of the active fragment.
   */
  var tag: String? = null

  /**
   * Display a new fragment.
   *
   * @param fragment   Fragment
   * @param viewHolder Container view id
   */
  open fun show(viewHolder: Int, fragment: ViewModelFragment<*, *>) {
    val transaction = BackStackRecord(fragmentManager)

    // The first call, or any call with no stored tag, skips the handling of an earlier fragment.
    val lastTag = tag
    if (lastTag.isNullOrEmpty().not()) {
      fragmentManager.x(true)
      fragmentManager.D()

      val lastFragment = fragmentManager.C(lastTag)
      lastFragment?.let { transaction.i(it) }
    }

    // An already added fragment takes a different path from a new one, which receives the
    // container id and its tracking name.
    if (fragment.isAdded) {
      transaction.l(fragment)
    } else {
      transaction.d(viewHolder, fragment, fragment.getTrackingName(), 1)
    }

    transaction.c(null)
    // The tag is stored before the final call so the next show treats this fragment as the
    // previous one.
    tag = fragment.getTrackingName()
    transaction.g(false)
  }
}
