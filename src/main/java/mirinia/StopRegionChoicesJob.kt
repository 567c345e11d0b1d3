package mirinia

class StopRegionChoicesJob(private val viewModel: MiriNiaViewModel) {
    /**
     * Takes no input; the stop request result goes back to the caller.
     */
    suspend fun execute() = viewModel.stopMiriNiaUseCase.executeApi(Unit)
}
