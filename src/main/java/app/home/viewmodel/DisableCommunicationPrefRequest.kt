package app.home.viewmodel

/**
 * Disables the communication preference through the use case.
 */
internal class DisableCommunicationPrefRequest(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // Same use case as enabling, called with false; the result is discarded.
        viewModel.enableCommunicationPrefUseCase.executeApi(false)
    }
}
