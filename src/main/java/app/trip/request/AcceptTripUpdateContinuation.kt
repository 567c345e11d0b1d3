/*
 * Publishes a successful accept: a normal offer posts the EvneVoUIModel to evneVoResult, while a
 * next-trip offer only posts true to isNextTripResult.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import app.extensions.postSuccess
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel

fun TripRequestViewModel.acceptTripUpdate(
    offerTripUIModel: TripOfferUIModel,
    evneVoUIModel: EvneVoUIModel,
) {
    if (offerTripUIModel.isNextTrip.not()) {
        evneVoResult.postSuccess(evneVoUIModel)
    } else {
        isNextTripResult.postSuccess(true)
    }
}
