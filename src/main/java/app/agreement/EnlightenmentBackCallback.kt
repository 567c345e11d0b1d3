/*
 * Handles the system back press for two web screens, with the action chosen by the numeric type.
 * Type 0 posts a result and leaves EnlightenmentFragment, and any other type forwards to
 * SysaViaWebViewFragment.
 */
package app.agreement

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import ui.base2.BaseDialogFragment
import app.bundle.BundleExtensions
import app.sysaVia.SysaViaWebViewFragment

class EnlightenmentBackCallback(private val fragment: BaseDialogFragment, private val type: Int) :
    OnBackPressedCallback(true) {
    /**
     * Each branch casts the fragment, so the type must match the fragment's real class or the cast
     * throws.
     */
    override fun handleOnBackPressed() = when (type) {
        0 -> {
            val result = BundleExtensions.bundleOf(
                Pair("showEnlightenmentPopUp", true)
            )
            val enlightenmentFragment = fragment as EnlightenmentFragment
            enlightenmentFragment.setFragmentResult(
                "EnlightenmentWebViewFragment",
                result
            )
            enlightenmentFragment.navigateBack()
        }

        else -> {
            (fragment as SysaViaWebViewFragment).onBackPressed()
            Unit
        }
    }
}
