/*
 * Merges the next-trip offer, cancellation and offer-cancellation streams. On any emission while
 * the trip manager reports an active trip, it marks navigation as rejected.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import kotlinx.coroutines.flow.merge

class NextTripEventsObserver(private val viewModel: SytaViaViewModel) {
    suspend fun observe() {
        merge(
            viewModel.nextTripOfferUseCase.subscribe,
            viewModel.nextTripCancelledUseCase.subscribe,
            viewModel.nextTripOfferCancelledUseCase.subscribe,
        ).collect {
            if (viewModel.tripManager.isActive()) {
                viewModel.navigationRejected = true
            }
        }
    }
}
