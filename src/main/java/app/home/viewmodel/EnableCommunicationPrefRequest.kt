package app.home.viewmodel

/**
 * Enables the communication preference through the use case.
 */
internal class EnableCommunicationPrefRequest(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // Passes true; the result is discarded, so failures are not surfaced here.
        viewModel.enableCommunicationPrefUseCase.executeApi(true)
    }
}
