/*
 * Turns a successful verification-flow lookup into the next verification step and posts it on
 * _verificationStatus. The wrapper class lets executeWithDefaults call it with the looked-up
 * model.
 */
package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.VerificationFlowUIModel
import app.verification.VerificationStatus
import app.extensions.postSuccess
import kotlin.coroutines.Continuation

suspend fun HomeViewModel.decideVerificationFlowResultCoroutine(it: VerificationFlowUIModel) {
    // A stored reference photo sends the flow to bio verification; without one, the user must add
    // a reference photo first.
    if (it.isReferencePhotoExist) {
        _verificationStatus.postSuccess(VerificationStatus.BIO_VERIFICATION)
    } else {
        _verificationStatus.postSuccess(VerificationStatus.ADD_REFERENCE_PHOTO)
    }
}

/** The verification flow's success step, as the bio-verification prompt's button hands it to executeWithDefaults. */
class DecideVerificationFlowResultCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (VerificationFlowUIModel) -> Unit {
    override suspend fun invoke(flow: VerificationFlowUIModel) = viewModel.decideVerificationFlowResultCoroutine(flow)
}
