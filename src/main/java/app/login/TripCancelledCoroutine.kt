package app.login

import app.extensions.postSuccess
import com.lorvonix.domain.exception.TripIsCancelledException
import result.ApiResult

class TripCancelledCoroutine(private val viewModel: LoginViewModel) : SuspendCallback2<ApiResult.Failure> {
    override suspend fun invoke(error: ApiResult.Failure) {
        val exception = error.exception
        // A cancelled trip shows a cancelable alert, falling back to the stock text when the
        // exception has no message.
        if (exception is TripIsCancelledException) {
            viewModel.showAlert(
                text = exception.message ?: viewModel.resourceProvider.getString(R.string.current_trip_cancelled_alert_desc),
                cancelable = true,
                positiveListener = ImageAnalyzer2(viewModel)
            )
        } else {
            // Any other failure is reported as (true, null).
            viewModel.unhandledTripState.postSuccess(Pair(true, null))
        }
    }

}
