package app.trip.request

import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.TripCancelledDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Delayed cancellations share handleTripCancelled with immediate ones; the event payload is
 * ignored.
 */
fun TripOfferViewModel.observeTripCancelledDelayed() {
        tripCancelledDelayedEvents.subscribe.collectIn(viewModelScope, object : FlowCollector<TripCancelledDTO> {
            override suspend fun emit(value: TripCancelledDTO) {
                handleTripCancelled()
            }
        })
    }
