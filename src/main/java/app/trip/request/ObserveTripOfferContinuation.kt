/*
 * Collects incoming trip offers through a buffer, so the producer can run ahead while this
 * collector is busy showing an offer or waiting. Below the remote-configured cap an offer starts
 * the alert, joins tripOffers, is published and shown; at the cap it is rejected instead.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.DenyReasonType
import com.lorvonix.domain.model.TripOfferUIModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
// The view model's own rejectTrip is the one-offer form; an offer over the limit only leaves the list.
import app.trip.request.rejectTrip as rejectListedTrip

fun TripRequestViewModel.observeTripOffer() {
        tripOfferEvents.subscribe().buffer().collectIn(viewModelScope, object : FlowCollector<TripOfferUIModel> {
            override suspend fun emit(value: TripOfferUIModel) {
                when {
                    // Example: with maxOfferCount 3 and three offers already held, a fourth goes
                    // to the reject branch.
                    tripOffers.size < configuration.remoteConfigFlags.maxOfferCount.toInt() -> {
                        audioAlertPlayer.startPlayback()
                        tripOffers.add(value)

                        tripOffersLiveData.postValue(tripOffers)
                        offerCountText.value =
                            resourceProvider.getString(R.string.offers_pending, tripOffers.count { it.isValid })

                        showOffer(value)

                        // Offer actions are enabled only after a 200 ms pause following showOffer.
                        delay(200L)

                        offerActionsEnabled.value = true
                    }
                    else -> {
                        // Launching the rejection separately keeps it from delaying collection of
                        // the next buffered offer.
                        viewModelScope.launch {
                            rejectListedTrip(value, DenyReasonType.WITHOUT_KNOWLEDGE)
                        }
                    }
                }
            }
        })
    }
