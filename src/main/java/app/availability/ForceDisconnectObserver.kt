package app.availability

import com.lorvonix.service.availability.AvailableStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegate responsible for observing forced disconnect events and forwarding them to the state holder.
 */
internal class ForceDisconnectObserver(private val service: AvailableStateService) {

    /**
     * Collects the forced disconnect events of the use case.
     */
    suspend fun observe() {
        // collect suspends until the flow completes, so observe does not return while subscribed.
        service.forceDisconnectUseCase.subscribe.collect(ForceDisconnectCollector(service))
    }

    /**
     * Single event collector for the forced disconnect events.
     *
     * Passes each emitted value on to the service's state holder.
     */
    class ForceDisconnectCollector(private val service: AvailableStateService) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // The first argument is always null; each emitted flag is passed on unchanged.
            service.tripManager.disconnect(null, value)
        }
    }
}
