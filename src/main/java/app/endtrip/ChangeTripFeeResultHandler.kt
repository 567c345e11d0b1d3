/*
 * Applies a successful fee change: the update ends any POS payment wait and shows the trip
 * summary, then the trip manager takes the update's payment method.
 */
package app.endtrip

import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel

class ChangeTripFeeResultHandler(
   private val viewModel: EndTripViewModel
) : suspend (FinalizeTripUIModel) -> Unit {
    override suspend fun invoke(tripUpdate: FinalizeTripUIModel) {
        viewModel.posPaymentHandler.accept(tripUpdate)
        // This runs after accept, so the summary that accept has already posted used the update's
        // own payment method, not this field.
        viewModel.tripManager.paymentType = tripUpdate.paymentMethod
    }
}
