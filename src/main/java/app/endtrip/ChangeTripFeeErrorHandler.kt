/*
 * Routes each failed fee change to handlePaymentError, which flags an unavailable trip or logs and
 * shows the error.
 */
package app.endtrip

import result.ApiResult

class ChangeTripFeeErrorHandler(
    private val viewModel: EndTripViewModel,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(errorResult: ApiResult.Failure) {
        viewModel.handlePaymentError(errorResult)
    }
}
