package app.home.viewmodel

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

/**
 * Surfaces the failed [item] via `showError()` using a [DefaultErrorMessage] mapper.
 */
internal class ApplyErrorHandler(
    private val item: ApiResult.Failure,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // Each failure gets a new DefaultErrorMessage; text comes from the view model's resources.
        viewModel.showError(item, viewModel.resources, DefaultErrorMessage())
    }
}
