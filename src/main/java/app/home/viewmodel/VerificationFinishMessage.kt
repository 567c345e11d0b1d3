/*
 * Always emits a verification message with the reference-photo sticky text, passed through orEmpty
 * when absent.
 */
package app.home.viewmodel

import app.extensions.orEmpty
import ui.injection.VerificationState

suspend fun HomeViewModel.verificationFinishMessage() {
    val stickyMessage =
        profileOptions.bioVerification?.referencePhotoFlow?.infoStickyMessage?.text.orEmpty()

    verificationFlowState.emit(VerificationState.Message(stickyMessage))
}
