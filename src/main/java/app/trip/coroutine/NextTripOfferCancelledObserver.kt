/*
 * Hides the offer each time the service's next-trip offer cancellation stream emits, collecting
 * until the stream completes or the caller is cancelled.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.OfferCancelledDTO
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class NextTripOfferCancelledObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.nextTripOfferCancelledUseCase.subscribe.collect(NextTripOfferCancelledCollector(service))

    private class NextTripOfferCancelledCollector(private val service: ActiveTripService) : FlowCollector<OfferCancelledDTO> {
        override suspend fun emit(value: OfferCancelledDTO) {
            // Every event sets the same false flag. The OfferCancelledDTO decides nothing.
            service.setOfferVisible(false)
        }

    }
}
