package app.navigation2

import androidx.fragment.app.FragmentManager
import app.ui.common.PastCallsFragment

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
  open fun show(viewHolder: Int, fragment: PastCallsFragment) {
    val transaction = fragmentManager.beginTransaction()

    // The first call, or any call with no stored tag, skips the handling of an earlier fragment.
    val lastTag = tag
    if (lastTag.isNullOrEmpty().not()) {
      // Runs the pending transactions first, so the earlier fragment is found by its tag.
      fragmentManager.executePendingTransactions()

      val lastFragment = fragmentManager.findFragmentByTag(lastTag)
      lastFragment?.let { transaction.hide(it) }
    }

    // An already added fragment takes a different path from a new one, which receives the
    // container id and its tracking name.
    if (fragment.isAdded) {
      transaction.show(fragment)
    } else {
      transaction.add(viewHolder, fragment, fragment.getScreenName())
    }

    transaction.addToBackStack(null)
    // The tag is stored before the final call so the next show treats this fragment as the
    // previous one.
    tag = fragment.getScreenName()
    transaction.commit()
  }
}
