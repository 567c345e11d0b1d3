/*
 * Collects the trip-cancelled use case's stream into a TripCancelledCollector, suspending for as
 * long as collection runs.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel

internal class ObserveTripCancelledAction(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke() = viewModel.tripCancelledUseCase.subscribe
        .collect(TripCancelledCollector(viewModel))
}
