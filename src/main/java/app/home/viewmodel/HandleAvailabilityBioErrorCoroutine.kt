/*
 * When bio availability fails, emits the profile's info sticky message text on
 * verificationFlowState. A null anywhere in the lookup chain means nothing is emitted.
 */
package app.home.viewmodel

import ui.injection.VerificationMessage

suspend fun HomeViewModel.handleAvailabilityBioErrorCoroutine() {
    var respToEmit: VerificationMessage? = null
    val bioVerification = profileOptions.bioVerification
    val text = bioVerification?.getBioVerificationFlow()?.getInfoStickyMessage()?.getText()
    when {
        text != null -> {

            respToEmit = VerificationMessage.InfoMessage(text = text)

        }

    }
    if(respToEmit != null) verificationFlowState.emit(respToEmit)
}
