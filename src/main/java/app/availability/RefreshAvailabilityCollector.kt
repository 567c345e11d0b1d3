/*
 * Subscribes to the availability mismatch use case and asks the service to refresh availability
 * for every number emitted. The number's value plays no part, so each emission causes exactly one
 * refresh.
 */
package app.availability

import com.lorvonix.service.availability.AvailableStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes availability whenever an availability mismatch is reported.
 */
class RefreshAvailabilityCollector internal constructor(private val service: AvailableStateService) {

    private class RefreshAvailabilityEmitter(private val service: AvailableStateService) :
        FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            value.toLong()
                service.refreshAvailability()
        }
    }

    public suspend fun collect() {
        service.availMismatchUseCase.subscribe.collect(RefreshAvailabilityEmitter(service))
    }
}
