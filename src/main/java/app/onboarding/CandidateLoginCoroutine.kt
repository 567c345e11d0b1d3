/*
 * Runs the step that follows the push-token fetch. It strips formatting from the phone number in
 * the form state and launches one of two requests, each with its own success and failure handler.
 * A resend creates the candidate again and does not use the token; a normal login sends the phone
 * together with the token.
 */
package app.onboarding

import app.extensions.execute as launchRequest
import app.onboarding.CreateCandidateFailure as CreateCandidateErrorCoroutine
import app.onboarding.CreateCandidateSuccess as CreateCandidateSuccessCoroutine
import app.onboarding.LoginCandidateFailure as LoginCandidateErrorCoroutine
import app.onboarding.LoginCandidateRequest as LoginCandidateCoroutine
import app.onboarding.LoginCandidateSuccess as LoginCandidateSuccessCoroutine
import app.extensions.unformatPhoneNumber

class CandidateLoginCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel,
    private val isResend: Boolean
) {
    suspend operator fun invoke(token: String) {
        val phone = unformatPhoneNumber(viewModel.stateObservable.value)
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
