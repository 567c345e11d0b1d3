package navigation2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Navigator whose push and pop suspend until the fragments involved are resumed.
 */
interface SuspendingNavigator {

    fun setPendingResult(fragmentTag: String, result: Boolean)

    fun getCurrentFragment(): Fragment?

    suspend fun <T : Fragment> push(
        fragment: T,
        fragmentTag: String,
        arguments: Bundle?,
        addToBackStack: Boolean,
        context: Context?
    )

    /**
     * Returns the fragment revealed by the pop, or null when nothing was popped.
     */
    suspend fun pop(): Fragment?

    fun clear()
}
