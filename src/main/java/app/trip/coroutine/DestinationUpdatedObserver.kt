/*
 * Passes destination update events on while a trip is in progress: a notification carries the
 * event's alert text, and a broadcast sends a Trip availability state built from its title,
 * address and button text.
 */
package app.trip.coroutine

import com.lorvonix.R
import com.lorvonix.domain.model.DestinationUpdatedAddressDTO
import com.lorvonix.service.trip.ActiveTripService
import com.lorvonix.widget.availability.AvailabilityState
import kotlinx.coroutines.flow.FlowCollector

class DestinationUpdatedObserver(private val service: ActiveTripService) {

    suspend fun run() {
        service.destinationUpdatedUseCase.subscribe.collect(DestinationUpdatedCollector(service))
    }

    class DestinationUpdatedCollector(private val service: ActiveTripService) : FlowCollector<DestinationUpdatedAddressDTO> {
        override suspend fun emit(value: DestinationUpdatedAddressDTO) {
            // Events that arrive while tripInProgress is false are dropped, with neither a
            // notification nor a broadcast.
            if (service.tripInProgress) {
                service.tripManager.showNotification(
                    service.getString(R.string.text_destination_updated_notification_title),
                    value.alertText
                )
                service.broadcastManager.send(
                    AvailabilityState.Trip(
                        tripTitle = value.title,
                        tripText = value.address,
                        tripButtonText = value.buttonText
                    )
                )
            }
        }
    }
}
