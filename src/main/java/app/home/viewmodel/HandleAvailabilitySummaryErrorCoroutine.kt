/*
 * When the availability summary fails, emits the profile's error sticky message text on
 * verificationFlowState. A null anywhere in the lookup chain means nothing is emitted.
 */
package app.home.viewmodel

import ui.injection.VerificationMessage

suspend fun HomeViewModel.handleAvailabilitySummaryErrorCoroutine() {
    var respToEmit: VerificationMessage? = null
    val bioVerification = profileOptions.bioVerification
    val text = bioVerification?.getBioVerificationFlow()?.getErrorStickyMessage()?.getText()
    when {
        text != null -> {
            respToEmit = VerificationMessage.ErrorMessage(text = text)
        }
    }

    if (respToEmit != null)
        verificationFlowState.emit(respToEmit)
}
