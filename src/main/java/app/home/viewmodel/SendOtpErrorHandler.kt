package app.home.viewmodel

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

/**
 * Delegates the failed [item] to `showError` with a [DefaultErrorMessage] mapper.
 */
internal class SendOtpErrorHandler(
    private val item: ApiResult.Failure,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // Each failure gets a new DefaultErrorMessage; text comes from the view model's resources.
        viewModel.showError(item, viewModel.resources, DefaultErrorMessage())
    }
}
