/*
 * Contract driven by CommonSuspendingNavigator: it shows, pops and clears fragments, records
 * pending results by tag, and exposes the current and previous fragments through FragmentProvider.
 */
package navigation2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

internal interface FragmentNavigator : FragmentProvider {

    fun showFragment(
        fragment: Fragment,
        fragmentTag: String,
        arguments: Bundle?,
        addToBackStack: Boolean,
        context: Context?
    )

    fun pop(): Boolean

    fun setPendingResult(fragmentTag: String, success: Boolean)

    fun clear()

    interface NavigationKeyProvider {

        fun getKey(): String

    }

}
