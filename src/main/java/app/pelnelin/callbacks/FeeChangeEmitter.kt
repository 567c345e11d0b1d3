/*
 * Collects fee values from a flow and either resets the payment state or asks the view model to
 * recalculate the amount.
 */
package app.pelnelin.callbacks

import app.extensions.formatPriceNoDecimals
import kotlinx.coroutines.flow.FlowCollector

class FeeChangeEmitter(private val viewModel: PelneLinPaymentViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A zero fee is treated like a negative one.
        if (value <= 0) {
            viewModel.commissionResult.value = null
            viewModel.processing.value = false
            viewModel.paymentEnabled.value = false
            viewModel.totalFeeText.value = viewModel.totalFee.formatPriceNoDecimals()
        } else
            viewModel.calculateAmount()
    }
}
