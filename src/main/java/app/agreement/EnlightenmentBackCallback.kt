package app.agreement

import androidx.activity.OnBackPressedCallback
import ui.base2.BaseDialogFragment
import app.bundle.BundleExtensions
import app.sysaVia.SysaViaWebViewFragment

class EnlightenmentBackCallback(private val fragment: BaseDialogFragment, private val type: Int) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = when (type) {
        0 -> {
            val result = BundleExtensions.bundleOf(
                Pair("showEnlightenmentPopUp", true)
            )
            val enlightenmentFragment = fragment as EnlightenmentFragment
            enlightenmentFragment.sendSafeResultToFragment(
                "EnlightenmentWebViewFragment",
                result
            )
            enlightenmentFragment.dismiss()
        }

        else -> {
            (fragment as SysaViaWebViewFragment).onBackKeyPressed()
        }
    }
}
