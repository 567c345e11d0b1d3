/*
 * Passes a failed cancel request to the view model's showError, along with its resource provider
 * and a DefaultErrorMessage fallback.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

internal class CancelTripErrorHandler(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke(result: ApiResult.Failure) {
        viewModel.showError(result, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
