/*
 * Ends the active trip on each completion event by resetting the trip manager and setting its
 * state to -1, then posts the event's trip alert only for card-to-cash trips.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.TripCompletedDTO
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class EndTripObserver(private val service: ActiveTripService) {

    suspend fun run() {
        service.endTripEventUseCase.subscribe.collect(EndTripCollector(service))
    }

    class EndTripCollector(private val service: ActiveTripService) : FlowCollector<TripCompletedDTO> {
        override suspend fun emit(value: TripCompletedDTO) {

            val isCardToCash = value.isCardToCash

            service.tripManager.apply {
                reset(true)
                setTripState(-1)
            }

            // All other completions end without the alert.
            if (isCardToCash) {
                service.tripManager.notifyMessage(value.tripAlert, false)
            }

        }
    }
}
