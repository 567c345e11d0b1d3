/*
 * Handles each destination-update event by logging an analytics event, resetting the retry
 * counter, storing the new location and redrawing the trip route. The redraw runs in its own
 * coroutine, so a slow route draw does not hold up collection of later events.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.orEmpty
import app.extensions.toCoordinateString
import kotlinx.coroutines.launch

class DestinationUpdatedObserver(
    private val viewModel: SytaViaViewModel
) {
    suspend fun observe() {
        viewModel.destinationUpdatedUseCase.subscribe.collect { dto ->
            val address = dto.address
            viewModel.analytics.logEvent(
                "TripDestinationUpdated",
                mapOf(
                    "address" to address,
                    "location" to dto.location.toCoordinateString().orEmpty()
                )
            )
            viewModel.retryCounter.reset()
            val destination = dto.location
            val previousLocation = viewModel.targetLocation
            viewModel.currentLocation = destination
            viewModel.viewModelScope.launch {
                // Runs in viewModelScope, so the draw is cancelled when the view model is cleared.
                viewModel.drawTripRoute(destination, "DestinationUpdate", previousLocation, address)
            }
        }
    }
}
