/*
 * Suspend producer that runs the create use case with the region IDs it was built with; invoke
 * just calls execute.
 */
package mirinia

import result.ApiResult
import com.lorvonix.domain.model.uimodel.MiriNiaDTO

class CreateMiriNiaJob(private val viewModel: MiriNiaViewModel, private val regionIds: List<String>) : suspend () -> ApiResult<MiriNiaDTO> {
    suspend fun execute() = viewModel.createMiriNiaUseCase.executeApi(regionIds)

    override suspend fun invoke() = execute()
}
