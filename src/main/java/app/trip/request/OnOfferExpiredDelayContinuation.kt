package app.trip.request

import kotlinx.coroutines.delay

suspend fun TripOfferViewModel.onOfferExpiredDelay() {
        // Same 200 ms wait as after a new offer is shown.
        delay(200L)
        offerActionsEnabled.value = true
    }
