/*
 * Subscribes to counter-started events and passes each event's show flag and start time to the
 * view model's updateCounter.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import com.lorvonix.domain.model.CounterStartedDTO
import kotlinx.coroutines.flow.FlowCollector

class WaitingCounterObserver(
    private val viewModel: EvneVoViewModel
) {

    suspend fun observe() {
        // Suspends for as long as the flow keeps emitting; it returns when the flow completes and
        // throws if the coroutine is cancelled.
        viewModel.counterStartedUseCase.subscribe.collect(WaitingCounterCollector(viewModel))
    }

    class WaitingCounterCollector(
        private val viewModel: EvneVoViewModel
    ) : FlowCollector<CounterStartedDTO> {
        override suspend fun emit(value: CounterStartedDTO) {
            viewModel.updateCounter(value.showCounter, value.counterStartedAt)
        }
    }
}
