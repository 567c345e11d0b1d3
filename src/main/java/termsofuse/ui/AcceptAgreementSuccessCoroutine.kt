package termsofuse.ui

import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel
import app.extensions.postSuccess

/**
 * Runs on success and marks the agreement as accepted with true.
 */
class AcceptAgreementSuccessCoroutine(private val viewModel: TermsOfUseViewModel) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        viewModel.agreementAccepted.postSuccess(true)
    }
}
