/*
 * Marks the soft POS check done and posts the paid state, which is true only when the trip's
 * payment type is cash.
 */
package app.endtrip

import com.lorvonix.domain.model.TripPaymentType
import events.Event

class CheckPelneLinStatusResultHandler(
    private val viewModel: EndTripViewModel
) {
    suspend fun handle() {
        // Later cash payment-method changes show the service fee row only while this flag is true.
        viewModel.isPelneLinChecked = true
        viewModel.isTripPaidState.postValue(Event(viewModel.tripManager.paymentType == TripPaymentType.CASH))
    }
}
