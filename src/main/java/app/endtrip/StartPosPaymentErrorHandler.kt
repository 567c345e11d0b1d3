package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

internal fun EndTripViewModel.handleStartPosPaymentError(failure: ApiResult.Failure) {
    // Shows the failure using the shared provider and a default message.
    showError(failure, resourceProvider, DefaultErrorMessage())
}
