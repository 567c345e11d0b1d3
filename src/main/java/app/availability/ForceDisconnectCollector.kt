/*
 * Subscribes to the force disconnect use case and disconnects the trip manager once for each
 * Boolean it emits.
 */
package app.availability

import com.lorvonix.service.availability.BusyStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards force disconnect events to the trip manager.
 */
class ForceDisconnectCollector internal constructor(private val service: BusyStateService) {

    class ForceDisconnectEmitter(private val service: BusyStateService) : FlowCollector<Boolean> {
      override suspend fun emit(value: Boolean) {
        // The emitted flag only sets notifyServer, and the first argument is null for every event.
        service.tripManager.disconnect(null, notifyServer = value)
      }
    }

    public suspend fun collect() {
        service.forceDisconnectUseCase.subscribe.collect(ForceDisconnectEmitter(service))
    }
}
