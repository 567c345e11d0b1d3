/*
 * Shows a failed consent request to the user through the view model, using its resource provider
 * and a default error callback.
 */
package app.onboarding

import app.viewmodel2.DefaultErrorMessage as ErrorCallback
import result.ApiResult

class ConsentAgreementResultCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel
) {
    suspend operator fun invoke(result: ApiResult.Error) {
        viewModel.showError(
            result,
            viewModel.resourceProvider,
            ErrorCallback()
        )
    }
}
