/*
 * Posts an empty pop-up success, marks the verification flow Done, then fetches the profile.
 */
package app.home.viewmodel

import app.extensions.postEmptySuccess
import ui.injection.VerificationState

suspend fun HomeViewModel.markVerificationSuccessFinish() {
    popUpMutable.postEmptySuccess()
    verificationFlowState.emit(VerificationState.Done)
    getProfileUseCase.executeApi(Unit)
}
