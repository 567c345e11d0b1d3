/*
 * Subscribes to the smart route finished use case and passes each event's message to the trip
 * manager's notifyMessage, with false as the second argument.
 */
package app.availability

import com.lorvonix.domain.model.SmartRouteFinishedDTO
import com.lorvonix.service.availability.AvailableStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards smart route finished events to the trip manager.
 */
class SmartRouteFinishedCollector internal constructor(private val service: AvailableStateService) {

    private class SmartRouteFinishedEmitter(private val service: AvailableStateService) :
        FlowCollector<SmartRouteFinishedDTO> {
        override suspend fun emit(value: SmartRouteFinishedDTO) {
        val dto = value

          // The false argument is the same for every event, so only the message differs between
          // calls.
          service.apply { tripManager.notifyMessage(dto.message, false) }
        }
    }

    public suspend fun collect() {
        service.smartRouteFinishedUseCase.subscribe.collect(SmartRouteFinishedEmitter(service))
    }
}
