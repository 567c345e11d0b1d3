/*
 * Collects the duration-distance use case's stream into a TripDurationCollector, suspending for as
 * long as collection runs.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel

internal class ObserveTripDurationAction(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke() = viewModel.updateDurationDistanceUseCase.subscribe
        .collect(TripDurationCollector(viewModel))
}
