/*
 * Handles a failed forgot-password request by showing the view model's default error message.
 */
package app.ui.common3

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class ForgotPasswordErrorCoroutine(private val viewModel: ActivationViewModel) {
    operator fun invoke(it: ApiResult.Failure) = viewModel.showError(it, viewModel.resourceProvider, DefaultErrorMessage())
}
