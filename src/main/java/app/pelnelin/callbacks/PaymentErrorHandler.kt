/*
 * Serves as a suspend callback for failed API results and forwards each failure to the view
 * model's error display with a default message.
 */
package app.pelnelin.callbacks

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class PaymentErrorHandler(private val viewModel: PelneLinPaymentViewModel) : suspend (ApiResult.Failure) -> Unit {

    override suspend fun invoke(error: ApiResult.Failure) = handle(error)

    suspend fun handle(error: ApiResult.Failure) {
        viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
