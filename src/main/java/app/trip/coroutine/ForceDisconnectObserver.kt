/*
 * Hands each forced disconnect event to the trip manager's disconnect, with null as the first
 * argument and the emitted Boolean as the second.
 */
package app.trip.coroutine

import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class ForceDisconnectObserver(private val service: ActiveTripService) {

    suspend fun run() {
        service.forceDisconnectUseCase.subscribe.collect(ForceDisconnectCollector(service))
    }

    class ForceDisconnectCollector(private val service: ActiveTripService) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            service.tripManager.disconnect(null, value)
        }
    }
}
