package app.home.viewmodel

/**
 * Calls the current monthly summary use case to obtain the summary status.
 */
internal class MonthlySummaryStatusRequest(
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() = with(viewModel) {
        // The use case takes no input; the result goes back to the caller.
        getCurrentMonthlySummaryUseCase.executeApi(Unit)
    }
}
