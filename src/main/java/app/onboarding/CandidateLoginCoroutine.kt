package app.onboarding

import app.extensions.launchRequest
import app.extensions.unformatPhoneNumber

class CandidateLoginCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel,
    private val isResend: Boolean
) {
    suspend operator fun invoke(token: String) {
        // Formatting is stripped from the phone number before either request is made.
        val phone = unformatPhoneNumber(viewModel.stateObservable.phone)
        // Resend creates the candidate without the token; only the login request sends it.
        if (isResend) {
            viewModel.launchRequest(
                { CreateCandidateCoroutine(viewModel, phone).invoke() },
                { CreateCandidateSuccessCoroutine(viewModel).invoke(it) },
                { CreateCandidateErrorCoroutine(viewModel).invoke(it) }
            )
        } else {
            viewModel.launchRequest(
                { LoginCandidateCoroutine(viewModel, phone, token).invoke() },
                { LoginCandidateSuccessCoroutine(viewModel).invoke(it) },
                { LoginCandidateErrorCoroutine(viewModel).invoke(it) }
            )
        }
    }
}
