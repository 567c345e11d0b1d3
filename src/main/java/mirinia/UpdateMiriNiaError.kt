/*
 * Failure handler for the region update that shows the error through the view model with a
 * DefaultErrorMessage.
 */
package mirinia

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class UpdateMiriNiaError(
    private val viewModel: MiriNiaViewModel
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(scope: ApiResult.Failure) {
        viewModel.showError(scope, viewModel.context, DefaultErrorMessage())
    }
}
