/*
 * Handles a failed create-candidate call. An OTPValidationRequiredException runs the send-OTP
 * request with its own success and failure handlers, but only once the phone field passes strict
 * validation. Every other failure shows the default error message.
 */
package app.onboarding

import app.extensions.execute
import app.extensions.orEmpty
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.domain.exception.OTPValidationRequiredException
import result.ApiResult

class CreateCandidateFailure(
        private val viewModel: ApplyOnboardingViewModel
) {

    operator fun invoke(result: ApiResult.Failure) {
        if (result.exception is OTPValidationRequiredException) {
            val stateObservable = viewModel.stateObservable
            // When validation fails, nothing is sent and no error is shown here.
            if (stateObservable.validateStrict()) {
                // A null field value becomes an empty phone string instead of failing.
                val phone = stateObservable.value.orEmpty()
                viewModel.execute(
                        SendOtpRequest(
                                viewModel = viewModel,
                                phone = phone
                        )::invoke,
                        SendOtpSuccess(viewModel = viewModel)::invoke,
                        SendOtpFailure(viewModel = viewModel)::invoke
                )
            }
        } else {
            viewModel.showError(
                    error = result,
                    resources = viewModel.resourceProvider,
                    callback = DefaultErrorMessage()
            )
        }
    }
}
