package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.VerificationFlowUIModel
import ui.injection.VerificationState
import app.extensions.postSuccess

suspend fun HomeViewModel.decideVerificationFlowResultCoroutine(it: VerificationFlowUIModel) {
    // With a reference photo the flow moves to bio verification. Without one, the user must add a
    // photo first.
    if (it.isReferencePhotoExist()) {
        verificationStatusMutable.postSuccess(VerificationState.BIO_VERIFICATION)
    } else {
        verificationStatusMutable.postSuccess(VerificationState.ADD_REFERENCE_PHOTO)
    }
}
