/*
 * Sends the consent-to-apply agreement request through the view model's use case, with no input.
 */
package app.onboarding

class ConsentAgreementCoroutine constructor(private val viewModel: ApplyOnboardingViewModel) {
    suspend operator fun invoke() = viewModel.consentApplyAgreementUseCase(Unit)
}
