/*
 * Suspend callback for a failed create call that forwards the failure to showError with the view
 * model's context and a DefaultErrorMessage.
 */
package mirinia

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class CreateMiriNiaFailureHandler(private val viewModel: MiriNiaViewModel) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(error: ApiResult.Failure) {
        viewModel.showError(error, viewModel.context, DefaultErrorMessage())
    }
}
