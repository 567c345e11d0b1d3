/*
 * Shows a failed OTP send through showError, with the view model's resource provider and the
 * default error message.
 */
package app.onboarding

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class SendOtpFailure(
        private val viewModel: ApplyOnboardingViewModel
) {

    operator fun invoke(result: ApiResult.Failure) {
        viewModel.showError(
                result,
                viewModel.resourceProvider,
                DefaultErrorMessage()
        )
    }
}
