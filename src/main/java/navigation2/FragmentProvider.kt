package navigation2

import androidx.fragment.app.Fragment

/**
 * Provides the [Fragment]s that were shown to the UI.
 */
interface FragmentProvider {

    /**
     * CommonSuspendingNavigator treats null as nothing shown.
     */
    fun getCurrentFragment(): Fragment?

    fun getPreviousFragment(): Fragment?

}
