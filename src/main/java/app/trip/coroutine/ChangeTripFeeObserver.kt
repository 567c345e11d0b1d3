/*
 * Reacts to trip fee change events by sending the service's pending intent, then posting a
 * notification built from two string resources.
 */
package app.trip.coroutine

import app.extensions.getServicePendingIntent
import com.lorvonix.R
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class ChangeTripFeeObserver(private val service: ActiveTripService) {

    suspend fun run() {
        service.changeTripFeeEventUseCase.subscribe.collect(ChangeTripFeeCollector(service))
    }

    class ChangeTripFeeCollector(private val service: ActiveTripService) : FlowCollector<Boolean> {
        /**
         * The Boolean value is never inspected, so true and false emissions take the same steps.
         */
        override suspend fun emit(value: Boolean) {
            service.getServicePendingIntent().send()
            service.tripManager.showNotification(
                service.resources.getString(R.string.text_notification_slender_driver_title),
                service.resources.getString(R.string.text_trip_fee_changed_price_callout_text)
            )
        }
    }
}
