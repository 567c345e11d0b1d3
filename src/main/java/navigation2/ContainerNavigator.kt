package navigation2

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * [FragmentNavigator] that shows fragments in one container view of an activity (the id given by
 * its [FragmentContainer] annotation), each one on the back stack under its tag.
 */
internal class ContainerNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator {

    /** Tag of the first fragment shown without a back stack entry; it stays under every entry. */
    private var rootTag: String? = null

    override fun showFragment(
        fragment: Fragment,
        fragmentTag: String,
        arguments: Bundle?,
        addToBackStack: Boolean,
        context: Context?
    ) {
        arguments?.let { fragment.arguments = it }
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragmentTag)
        if (addToBackStack) {
            // The screen under the first entry (e.g. one a layout inflated) is what a pop of that entry reveals.
            if (fragmentManager.backStackEntryCount == 0) getCurrentFragment()?.tag?.let { roots[fragmentManager] = it }
            transaction.addToBackStack(fragmentTag)
        } else if (fragmentManager.backStackEntryCount == 0) {
            rootTag = fragmentTag
            roots[fragmentManager] = fragmentTag
        }
        transaction.commit()
    }

    override fun pop(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        // Immediate, so the next fragment is on top when this returns.
        return fragmentManager.popBackStackImmediate()
    }

    override fun setPendingResult(fragmentTag: String, success: Boolean) {
        // Delivered to the listener registered under the same tag once it is started.
        fragmentManager.setFragmentResult(fragmentTag, bundleOf(RESULT_KEY to success))
    }

    override fun clear() {
        // Drops every back stack entry; the root fragment is kept.
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(containerId)

    override fun getPreviousFragment(): Fragment? {
        val count = fragmentManager.backStackEntryCount
        return when {
            count >= 2 -> fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 2).name)
            count == 1 -> (rootTag ?: roots[fragmentManager])?.let { fragmentManager.findFragmentByTag(it) }
            else -> null
        }
    }

    companion object {
        const val RESULT_KEY = "success"

        /** The root screen's tag per fragment manager, shared by the navigators of all its screens. */
        private val roots = java.util.WeakHashMap<FragmentManager, String>()
    }
}
