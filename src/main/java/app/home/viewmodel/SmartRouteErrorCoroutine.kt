package app.home.viewmodel

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

internal suspend fun smartRouteErrorCoroutine(item: ApiResult.Failure, viewModel: HomeViewModel) {
    // Shows the failure with the view model's resources and a DefaultErrorMessage.
    viewModel.showError(item, viewModel.resources, DefaultErrorMessage())
}
