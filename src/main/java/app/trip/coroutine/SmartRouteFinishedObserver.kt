/*
 * Turns each smart-route-finished event into a notification by passing its title and message to
 * the trip manager, for as long as the caller keeps collecting.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.SmartRouteFinishedDTO
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class SmartRouteFinishedObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.smartRouteFinishedUseCase.subscribe.collect(SmartRouteFinishedCollector(service))

    private class SmartRouteFinishedCollector(private val service: ActiveTripService) : FlowCollector<SmartRouteFinishedDTO> {
        // Because this is an expression body, emit returns what showNotification returns, which
        // must be Unit for the override to compile.
        override suspend fun emit(value: SmartRouteFinishedDTO) = service.tripManager.showNotification(value.title, value.message)
    }
}
