/*
 * Copies the counterStartedAt field of each counter-started event onto the service's tripId,
 * collecting for as long as the flow keeps emitting.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.CounterStartedDTO
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class CounterStartedObserver(private val service: ActiveTripService) {
    suspend fun run() {
        service.counterStartedUseCase.subscribe.collect(CounterStartedCollector(service))
    }

    class CounterStartedCollector(private val service: ActiveTripService) : FlowCollector<CounterStartedDTO> {
        override suspend fun emit(value: CounterStartedDTO) {
            // Each emission overwrites whatever value was stored before.
            service.tripId = value.counterStartedAt
        }
    }
}
