/*
 * During an active trip, it flags verification as required, then emits the chosen flow's sticky
 * message.
 */
package app.home.viewmodel

import ui.injection.VerificationState

suspend fun HomeViewModel.observeIncomingUpdateMessage() {
    if (tripManager.isTripActive()) {
        showVerificationRequired()
        verificationStepEvents.emit(true)
    }
    val bioVerification = profileOptions.bioVerification
    // Enabled bio verification picks the bio flow's text, else reference-photo's; null emits
    // nothing.
    val message = if (sessionManager.isBioVerificationEnabled())
        bioVerification?.bioVerificationFlow?.infoStickyMessage?.text
    else
        bioVerification?.referencePhotoFlow?.infoStickyMessage?.text

    message?.let { msg ->
        verificationFlowState.emit(VerificationState.Message(msg))
    }
}
