/*
 * Passes a failed finalize call to the view model's showError, with its resource provider and
 * DefaultErrorMessage as the message callback.
 */
package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

internal class FinalizePosTripErrorHandler(private val viewModel: EndTripViewModel) {

    suspend operator fun invoke(result: ApiResult.Failure) {
        viewModel.showError(
            error = result,
            resources = viewModel.resourceProvider,
            callback = DefaultErrorMessage(),
        )
    }
}
