/*
 * Merges the remote and local offer-cancelled streams into one collector in viewModelScope, so
 * both kinds of cancellation get the same handling. Each event writes its message into the
 * matching offer's expiredDescription, and an unknown tripId is ignored.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.OfferCancelledDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge

fun TripRequestViewModel.observeOfferCancelled() {
        merge(offerCancelledEvents.subscribe, offerCancelledLocalEvents.subscribe)
            .collectIn(viewModelScope, object : FlowCollector<OfferCancelledDTO> {
                override suspend fun emit(value: OfferCancelledDTO) {
                    val offer = tripOffers.find { it.id == value.tripId }

                    offer?.let {
                        val index = tripOffers.indexOf(it)
                        tripOffers[index] =
                            tripOffers[index].copy(expiredDescription = value.message)
                        // Playback stops only when every offer in the list is invalid; an empty
                        // list also counts as all invalid.
                        val hasOffersExpired = tripOffers.all { !it.isValid }

                        if (hasOffersExpired) audioAlertPlayer.stopPlayback()

                        // In the background the list is reloaded through refreshTripOffers; in the
                        // foreground the edited list and pending count are pushed straight to
                        // their LiveData.
                        if (foreground.value.not()) {
                            refreshTripOffers()
                        } else {
                            tripOffersLiveData.value = tripOffers
                            offerCountText.value =
                                resourceProvider.getString(
                                    R.string.offers_pending,
                                    tripOffers.count { it.isValid },
                                )
                        }
                    }
                }
            })
    }
