/*
 * Handles a failed accept of one offer by writing an error text into its expiredDescription in
 * tripOffers, then republishing the list and the pending count.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import app.extensions.postSuccess
import com.lorvonix.domain.model.TripOfferUIModel
import result.ApiResult

suspend fun TripRequestViewModel.acceptTripMarkAccepted(
    acceptTripResult: ApiResult.Failure,
    id: String,
) {
    val acceptedOffer = tripOffers.find { it.id == id }
    // Only the call_already_accepted_by_other_driver code shows the server's own message, and only
    // when it is non-null; every other case shows the common error text.
    val message =
        if (acceptTripResult.error.errorCode == "call_already_accepted_by_other_driver") {
            acceptTripResult.error.message ?: resourceProvider.getString(R.string.common_error_message)
        } else {
            resourceProvider.getString(R.string.common_error_message)
        }

    // An id not found in tripOffers gives -1, so nothing is changed or published.
    val index = acceptedOffer?.let { tripOffers.indexOf(it) } ?: -1

    if (index != -1) {
        val correctedOffer = tripOffers[index].copy(expiredDescription = message)
        tripOffers[index] = correctedOffer

        val hasOffersExpired = tripOffers.all { !it.isValid }

        if (hasOffersExpired) audioAlertPlayer.stopPlayback()

        tripOffersLiveData.value = tripOffers
        offerCountText.value = resourceProvider.getString(R.string.offers_pending, tripOffers.count { it.isValid })
    }
}
