/*
 * Forwards a failed finalize-trip result to the view model's handlePaymentError, and can be passed
 * as a suspend callback.
 */
package app.endtrip

import result.ApiResult

internal class FinalizeTripErrorHandler(private val viewModel: EndTripViewModel) : suspend (ApiResult.Failure) -> Unit {

	override suspend operator fun invoke(result: ApiResult.Failure) {
        viewModel.handlePaymentError(result)
    }
}
