package app.nexttrip

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

/**
 * Shows the error of a failed cancel request.
 */
class TripEventHandler(
    private val nextTripViewModel: NextTripViewModel
) : suspend (ApiResult.Failure) -> Unit
{

    override suspend fun invoke(failure: ApiResult.Failure) {
        // Delegates to the shared error display, passing the view model's resource provider.
        nextTripViewModel.showError(failure, nextTripViewModel.resourceProvider, DefaultErrorMessage())
    }
}
