/*
 * Wraps a FragmentNavigator so that push and pop suspend until the fragments they touch are
 * RESUMED, while the other members pass straight through. If a lifecycle is destroyed before that
 * point, withResumed throws.
 */
package navigation2

import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending navigator that waits for the involved fragments to be resumed.
 *
 * @param navigator The core fragment navigator.
 */
internal class CommonSuspendingNavigator(private val navigator: FragmentNavigator) :
    SuspendingNavigator {

    override fun setPendingResult(fragmentTag: String, result: Boolean) {
        navigator.setPendingResult(fragmentTag, result)
    }

    override fun getCurrentFragment() = navigator.getCurrentFragment()

    override suspend fun <T : Fragment> push(
        fragment: T,
        fragmentTag: String,
        arguments: Bundle?,
        addToBackStack: Boolean,
        context: Context?
    ) {
        navigator.getCurrentFragment()
            ?.let {
                // Pushing the tag that is already on top shows nothing.
                if (it.tag == fragmentTag) return
                // The new fragment is shown only after the current one is resumed, and the call
                // then waits for the new one to resume.
                it.lifecycle.withResumed {
                    navigator.showFragment(fragment, fragmentTag, arguments, addToBackStack, context)
                }
                fragment.lifecycle.withResumed { fragment }
            } ?: run {
            navigator.showFragment(fragment, fragmentTag, arguments, addToBackStack, context)
            fragment.lifecycle.withResumed { fragment }
        }
    }

    override suspend fun pop(): Fragment? {
        getCurrentFragment()?.let {
            // This only waits for the current fragment to resume. With no current fragment, pop
            // returns null at once.
            it.lifecycle.withResumed { doNothing() }
        } ?: return null
        // With no previous fragment, nothing is popped and the result is null. Otherwise, the
        // Boolean from pop is ignored.
        return navigator.getPreviousFragment()
            ?.let { previousFragment ->
                navigator.pop()
                return previousFragment.lifecycle.withResumed {
                    previousFragment
                }
            }
    }

    override fun clear() {
        navigator.clear()
    }
}

private fun doNothing(): suspend CoroutineScope.() -> Unit = {}
