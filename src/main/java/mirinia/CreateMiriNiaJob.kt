package mirinia

class CreateMiriNiaJob(private val viewModel: MiriNiaViewModel, private val regionIds: List<String>) {
    /**
     * Passes the region ids unchanged and returns the use case result.
     */
    suspend fun execute() = viewModel.createMiriNiaUseCase.executeApi(regionIds)
}
