/*
 * Rejects one trip offer by passing its id and deny reason to the reject use case, then reports
 * the rejection with the expired-time flag set to false.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import com.lorvonix.domain.model.DenyReasonType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.RejectTripParamModel

suspend fun TripRequestViewModel.rejectTrip(tripOffer: TripOfferUIModel, denyReason: DenyReasonType) {
    val rejectTripParamModel = RejectTripParamModel(tripOffer.id, denyReason)
    rejectTripUseCase.executeApi(rejectTripParamModel)
    onTripRejected(tripOffer, denyReason, isRejectTimeExpired = false)
}
