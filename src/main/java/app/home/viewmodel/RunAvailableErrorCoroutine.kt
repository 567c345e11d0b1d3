/*
 * Hands a failed result to the view model's error handling.
 */
package app.home.viewmodel

import result.ApiResult

internal suspend fun runAvailableErrorCoroutine(viewModel: HomeViewModel, err: ApiResult.Failure) {
    viewModel.handleError(err)
}
