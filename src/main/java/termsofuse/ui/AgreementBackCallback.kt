/*
 * Back-press handler, enabled from creation, that posts a result under the key "AgreementFragment"
 * with ArgLogOut set to true and then closes the fragment.
 */
package termsofuse.ui

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class AgreementBackCallback(private val fragment: AgreementFragment): OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val resultBundle = bundleOf(Pair("ArgLogOut", true))

        fragment.setFragmentResult("AgreementFragment", resultBundle)
        fragment.close()
    }
}
