/*
 * Shows a failed login through the view model's showError, using its resource provider and the
 * default error message.
 */
package app.onboarding

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class LoginCandidateFailure(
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
