/*
 * Fetches the push token through the view model's use case; candidate login then receives this
 * token.
 */
package app.onboarding

class FetchPushTokenCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel
) {
    suspend operator fun invoke() = viewModel.getPushTokenUseCase(Unit)
}
