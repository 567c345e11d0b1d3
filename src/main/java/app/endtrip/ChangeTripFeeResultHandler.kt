package app.endtrip

import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel

class ChangeTripFeeResultHandler(
   private val viewModel: EndTripViewModel
) {
    /**
     * The POS handler gets the update before the payment type is applied.
     */
    suspend fun handle(tripUpdate: FinalizeTripUIModel) {
        viewModel.posPaymentHandler.accept(tripUpdate)
        viewModel.tripManager.setPaymentType(tripUpdate.paymentMethod)
    }
}
