package app.onboarding

import app.extensions.execute as launchRequest
import app.extensions.unformatPhoneNumber

class CandidateLoginCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel,
    private val isResend: Boolean
) {
    suspend operator fun invoke(token: String) {
        // Formatting is stripped from the phone number before either request is made.
        val phone = unformatPhoneNumber(viewModel.stateObservable.value)
        // Resend creates the candidate without the token; only the login request sends it.
        if (isResend) {
            viewModel.launchRequest(
                { CreateCandidateCoroutine(viewModel, phone).invoke() },
                { CreateCandidateSuccess(viewModel).invoke(it) },
                { CreateCandidateFailure(viewModel).invoke(it) }
            )
        } else {
            viewModel.launchRequest(
                { LoginCandidateRequest(viewModel, phone, token).invoke() },
                { LoginCandidateSuccess(viewModel).invoke(it) },
                { LoginCandidateFailure(viewModel).invoke(it) }
            )
        }
    }
}
