/*
 * Creates the candidate for an already unformatted phone number through the view model's use case.
 */
package app.onboarding

class CreateCandidateCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel,
    private val phone: String
) {
    suspend operator fun invoke() = viewModel.createCandidateUseCase(phone)
}
