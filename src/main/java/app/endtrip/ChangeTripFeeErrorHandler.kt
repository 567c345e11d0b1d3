package app.endtrip

import result.ApiResult

class ChangeTripFeeErrorHandler(
    private val viewModel: EndTripViewModel,
) {
    /**
     * Delegates so that TripIsNotAvailableException reaches the not-available event.
     */
    suspend fun handle(errorResult: ApiResult.Failure) {
        viewModel.handlePaymentError(errorResult)
    }
}
