package app.sytavia

import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class UpdateDestinationFailure(private val viewModel: SytaViaViewModel) {
    /**
     * Only shows the error. The retry counter and timer are not started.
     */
    suspend fun onFailure(exception: ApiResult.Failure) {
        viewModel.showError(
            exception = exception,
            context = viewModel.context,
            mapper = DefaultErrorMessage()
        )
    }
}
