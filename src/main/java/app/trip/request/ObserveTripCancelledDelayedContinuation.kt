/*
 * Handles delayed cancellations the same way as immediate ones: each emission from
 * tripCancelledDelayedEvents runs handleTripCancelled, ignoring the TripCancelledDTO contents,
 * while viewModelScope lives.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.TripCancelledDTO
import kotlinx.coroutines.flow.FlowCollector

fun TripRequestViewModel.observeTripCancelledDelayed() {
        tripCancelledDelayedEvents.subscribe.collectIn(viewModelScope, object : FlowCollector<TripCancelledDTO> {
            override suspend fun emit(value: TripCancelledDTO) {
                handleTripCancelled()
            }
        })
    }
