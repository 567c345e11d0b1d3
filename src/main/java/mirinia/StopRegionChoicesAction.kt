/*
 * Failure handler that shows the error through the view model, with a callback running
 * SessionRestoreProvider(viewModel, 0).
 */
package mirinia

import result.ApiResult

class StopRegionChoicesAction(
    private val viewModel: MiriNiaViewModel
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(scope: ApiResult.Failure) {
        viewModel.showError(scope, viewModel.context) { SessionRestoreProvider(viewModel, 0).invoke() }
    }
}
