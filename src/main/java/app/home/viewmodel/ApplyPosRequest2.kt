package app.home.viewmodel

/**
 * Calls the apply-POS use case.
 */
internal class ApplyPosRequest(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() = with(viewModel) {
        // The use case takes no input, so Unit is passed.
        applyPosUseCase.executeApi(Unit)
    }
}
