package termsofuse.ui

import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel
import app.extensions.postSuccess

/**
 * Runs on success and marks the agreement as accepted with true; the answer's body (an empty
 * response) is not read.
 */
class AcceptAgreementSuccessCoroutine(private val viewModel: TermsOfUseViewModel) : suspend (Any?) -> Unit {

    override suspend fun invoke(unit: Any?) {
        viewModel.agreementAccepted.postSuccess(true)
    }
}
