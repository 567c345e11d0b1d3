package app.home.viewmodel

import result.ApiResult

/**
 * Forwards the failed [item] to the view model's `handleError`.
 */
internal class UnavailableStateHandler(
    private val item: ApiResult.Failure,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // The failure is passed on unchanged; any mapping happens in handleError.
        viewModel.handleError(item)
    }
}
