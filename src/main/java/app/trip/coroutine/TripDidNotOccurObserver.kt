/*
 * For each trip-did-not-occur emission, resets the trip manager, sets its trip state to -1 and
 * then sends the service's pending intent, in that order.
 */
package app.trip.coroutine

import app.extensions.getServicePendingIntent
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class TripDidNotOccurObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.tripDidNotOccurUseCase.subscribe.collect(TripDidNotOccurCollector(service))

    private class TripDidNotOccurCollector(private val service: ActiveTripService) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            service.tripManager.apply {
                // Inside apply, reset and setTripState act on the trip manager.
                // getServicePendingIntent is called explicitly on the service.
                reset(true)
                setTripState(-1)
                service.getServicePendingIntent().send()
            }
        }
    }
}
