/*
 * Enables payment and clears the processing flag when a positive fee arrives, and otherwise does
 * nothing.
 */
package app.pelnelin.callbacks

class FeeVisibilityUpdater(private val viewModel: PelneLinPaymentViewModel) {

    suspend fun update(value: Int) {
        if (value > 0) {
            viewModel.paymentEnabled.value = true
            viewModel.processing.value = false
        }
    }
}
