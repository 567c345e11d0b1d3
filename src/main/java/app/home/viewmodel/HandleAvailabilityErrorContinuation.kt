/*
 * Publishes the reference-photo sticky text as a verification message; any null link skips the
 * emit.
 */
package app.home.viewmodel

import ui.injection.VerificationState

suspend fun HomeViewModel.handleAvailabilityErrorContinuation() {
    profileOptions.bioVerification?.referencePhotoFlow?.infoStickyMessage?.text?.let { msg ->
        verificationFlowState.emit(VerificationState.Message(msg))
    }
}
