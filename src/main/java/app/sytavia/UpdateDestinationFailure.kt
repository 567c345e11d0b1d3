/*
 * Passes a failed destination update to the view model's error display, using the context as
 * resources and a DefaultErrorMessage callback.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class UpdateDestinationFailure(private val viewModel: SytaViaViewModel) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(exception: ApiResult.Failure) {
        viewModel.showError(
            error = exception,
            resources = viewModel.context,
            callback = DefaultErrorMessage()
        )
    }
}
