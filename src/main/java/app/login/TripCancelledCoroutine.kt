/*
 * Handles a failed unhandled-trip check: a cancelled trip shows a cancellable alert, and any other
 * failure posts Pair(true, null) to unhandledTripState.
 */
package app.login

import app.extensions.postSuccess
import com.lorvonix.domain.exception.TripIsCancelledException
import result.ApiResult
import com.lorvonix.R

class TripCancelledCoroutine(private val viewModel: LoginViewModel) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(error: ApiResult.Failure) {
        val exception = error.exception
        if (exception is TripIsCancelledException) {
            // Uses the exception's own message and falls back to the cancelled-trip string only
            // when that message is null.
            viewModel.showAlert(
                message = exception.message ?: viewModel.resourceProvider.getString(R.string.current_trip_cancelled_alert_desc),
                isCancellable = true,
                callback = ImageAnalyzer2(viewModel)
            )
        } else {
            viewModel.unhandledTripState.postSuccess(Pair(true, null))
        }
    }

}
