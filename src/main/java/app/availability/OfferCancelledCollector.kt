/*
 * On each offer cancelled event, removes the cached offer whose id equals the event's trip id.
 * Then, if no trip is ongoing, it clears every cached offer and reopens the offer window.
 */
package app.availability

import com.lorvonix.domain.model.OfferCancelledDTO
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.service.availability.AvailableStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops cancelled offers from the service's cached offers.
 */
class OfferCancelledCollector internal constructor(private val service: AvailableStateService) {

    private class OfferCancelledEmitter(private val service: AvailableStateService) :
        FlowCollector<OfferCancelledDTO> {
        override suspend fun emit(value: OfferCancelledDTO) {
        val dto = value

          service.apply {
            // firstOrNull yields null when no cached offer matches. The removal is then skipped,
            // but the ongoing-trip check below still runs.
            val removedOffer: TripOfferUIModel? = cachedOffers.firstOrNull {
              dto.tripId == it.id
            }.apply {
              this?.let { cachedOffers.remove(it) }
                val isBusy = tripManager.onGoing.value
              if (isBusy.not()) {
                cachedOffers.clear()
                offerWindowOpen = true
              }
            }
          }
        }
    }

    public suspend fun collect() {
        service.offerCancelledUseCase.subscribe.collect(OfferCancelledEmitter(service))
    }
}
