package navigation2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Navigation entry point of screens: wraps a [FragmentNavigator] with the suspending push and pop of
 * [CommonSuspendingNavigator].
 */
class Navigator internal constructor(private val fragmentNavigator: FragmentNavigator) {

    private val navigator: SuspendingNavigator = CommonSuspendingNavigator(fragmentNavigator)

    /**
     * Shows [fragment] under [tag] (its class name when null) and returns once it is resumed.
     */
    suspend fun navigate(
        fragment: Fragment,
        tag: String?,
        arguments: Bundle?,
        addToBackStack: Boolean,
        context: Context?
    ) {
        navigator.push(fragment, tag ?: fragment.javaClass.name, arguments, addToBackStack, context)
    }

    suspend fun pop(): Fragment? = navigator.pop()

    /**
     * Pops until the fragment tagged [tag] is on top; with [includeMatch] that fragment goes too.
     * Nothing beyond the back stack is popped when no fragment carries the tag.
     */
    fun popBackStack(tag: String, includeMatch: Boolean) {
        while (fragmentNavigator.getCurrentFragment()?.tag != tag) {
            if (!fragmentNavigator.pop()) return
        }
        if (includeMatch) fragmentNavigator.pop()
    }

    fun setPendingResult(fragmentTag: String, result: Boolean) = navigator.setPendingResult(fragmentTag, result)

    fun getCurrentFragment(): Fragment? = navigator.getCurrentFragment()

    fun getPreviousFragment(): Fragment? = fragmentNavigator.getPreviousFragment()

    fun clear() = navigator.clear()
}
