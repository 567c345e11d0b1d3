/*
 * Collects tripCancelledEvents for as long as viewModelScope lives; the event's contents are
 * ignored and every emission runs handleTripCancelled.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.TripCancelledDTO
import kotlinx.coroutines.flow.FlowCollector

fun TripRequestViewModel.observeTripCancelled() {
        tripCancelledEvents.subscribe.collectIn(viewModelScope, object : FlowCollector<TripCancelledDTO> {
            override suspend fun emit(value: TripCancelledDTO) {
                handleTripCancelled()
            }
        })
    }
