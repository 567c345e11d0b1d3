/*
 * On each trip-cancelled event, switches the trip update checker on and then sends the service's
 * pending intent.
 */
package app.trip.coroutine

import app.extensions.getServicePendingIntent
import com.lorvonix.domain.model.TripCancelledDTO
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class TripCancelledObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.tripCancelledUseCase.subscribe.collect(TripCancelledCollector(service))

    private class TripCancelledCollector(private val service: ActiveTripService) : FlowCollector<TripCancelledDTO> {
        override suspend fun emit(value: TripCancelledDTO) {
            // The checker is already active by the time send() runs. If send() throws, the flag
            // stays set.
            service.tripUpdateChecker.active = true
            service.getServicePendingIntent().send()
        }
    }
}
