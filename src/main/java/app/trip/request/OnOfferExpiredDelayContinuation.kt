/*
 * Suspends the caller for 200 ms, then enables offer actions again.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import kotlinx.coroutines.delay

suspend fun TripRequestViewModel.onOfferExpiredDelay() {
        delay(200L)
        offerActionsEnabled.value = true
    }
