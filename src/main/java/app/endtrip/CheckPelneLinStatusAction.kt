/*
 * Handles a failed API result, but only when its exception is PosSoftUpdateRequiredException; any
 * other failure is ignored.
 */
package app.endtrip

import events.Event
import result.ApiResult
import com.lorvonix.domain.exception.PosSoftUpdateRequiredException
import com.lorvonix.domain.model.TripPaymentType

internal class CheckPelneLinStatusAction(
    private val viewModel: EndTripViewModel,
) {

    suspend operator fun invoke(result: ApiResult.Failure) {
        if (result.exception is PosSoftUpdateRequiredException) {
            viewModel.isPelneLinChecked = true

            // Posts true only when the trip manager's current payment type is CASH.
            viewModel.serviceFeeState.postValue(Event(viewModel.tripManager.paymentType == TripPaymentType.CASH))
        }
    }
}
