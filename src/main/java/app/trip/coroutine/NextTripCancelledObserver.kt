/*
 * Sends the pending intent from the service's getServicePendingIntent extension once for each
 * next-trip cancellation event, for as long as the calling coroutine keeps collecting.
 */
package app.trip.coroutine

import app.extensions.getServicePendingIntent
import com.lorvonix.domain.model.TripCancelledDTO
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class NextTripCancelledObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.nextTripCancelledUseCase.subscribe.collect(NextTripCancelledCollector(service))

    private class NextTripCancelledCollector(private val service: ActiveTripService) : FlowCollector<TripCancelledDTO> {
        override suspend fun emit(value: TripCancelledDTO) {
            // PendingIntent.send() throws CanceledException if the intent was cancelled, and
            // nothing here catches it, so collection ends.
            service.getServicePendingIntent().send()
        }
    }
}
