/*
 * Runs the view model's region-loading use case, passing Unit as its argument.
 */
package mirinia

class GetAllRegionsJob(private val viewModel: MiriNiaViewModel) {
    suspend fun execute() = viewModel.getAllRegionsUseCase.executeApi(Unit)
}
