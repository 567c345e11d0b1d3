/*
 * Collects the live-location use case's stream into a LiveLocationCollector, suspending for as
 * long as collection runs.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel

internal class ObserveLiveLocationAction(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke() = viewModel.liveLocationUpdatedUseCase.subscribe
        .collect(LiveLocationCollector(viewModel))
}
