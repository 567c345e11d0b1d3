/*
 * Shows a failed POS payment start through the view model's generic error display, either directly
 * or through a suspend function object passed as a failure callback.
 */
package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

internal fun EndTripViewModel.handleStartPosPaymentError(failure: ApiResult.Failure) {
    showError(failure, resourceProvider, DefaultErrorMessage())
}

/**
 * [handleStartPosPaymentError] as the failure handler that StartPosPaymentAction hands to execute.
 */
internal class StartPosPaymentErrorHandler(private val viewModel: EndTripViewModel) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.handleStartPosPaymentError(failure)
}
