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

    init {
        // The screen the container shows when the first navigator over it is made: the one its layout names.
        if (fragmentManager !in starts) starts[fragmentManager] = getCurrentFragment()?.let { StartScreen(it.javaClass.name, it.tag, it.arguments) }
    }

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
        // Drops every back stack entry, then shows a new start screen in place of what the container shows: a start
        // screen whose view is made has read the activity's intent already, the new one reads it again. With no start
        // screen and nothing left to show, the screen closes.
        val activity = getCurrentFragment()?.activity
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val start = starts[fragmentManager] ?: return run { if (getCurrentFragment() == null) activity?.finish() }
        val shown = getCurrentFragment()
        if (shown != null && shown.javaClass.name == start.className && shown.view == null) return
        val fresh = fragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, start.className)
        fresh.arguments = start.arguments
        // What is shown goes before the new screen starts: two start screens may not watch the same app-wide data at once.
        shown?.let { fragmentManager.beginTransaction().remove(it).commitNow() }
        fragmentManager.beginTransaction().add(containerId, fresh, start.tag).commit()
    }

    override fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(containerId)

    override fun getPreviousFragment(): Fragment? {
        val count = fragmentManager.backStackEntryCount
        return when {
            count >= 2 -> fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 2).name)
            count == 1 -> (roots[fragmentManager] ?: rootTag)?.let { fragmentManager.findFragmentByTag(it) }
            else -> null
        }
    }

    companion object {
        const val RESULT_KEY = "success"

        /** The root screen's tag per fragment manager, shared by the navigators of all its screens. */
        private val roots = java.util.WeakHashMap<FragmentManager, String>()

        /** The start screen per fragment manager (see [clear]). */
        private val starts = java.util.WeakHashMap<FragmentManager, StartScreen?>()
    }

    private class StartScreen(val className: String, val tag: String?, val arguments: Bundle?)
}
