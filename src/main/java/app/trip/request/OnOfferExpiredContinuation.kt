/*
 * A first-step timeout emits only firstStepExpired; a second-step timeout emits secondStepExpired,
 * then finishFlow.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel

suspend fun TripRequestViewModel.onOfferExpired(isFirstStep: Boolean) {
        if (isFirstStep) {
            firstStepExpired.emit(true)
        } else {
            secondStepExpired.emit(true)
            finishFlow.emit(true)
        }
    }
