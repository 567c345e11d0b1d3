/*
 * Suspend producer that calls the stop use case with Unit; invoke just delegates to execute.
 */
package mirinia

import result.ApiResult
import com.lorvonix.domain.model.uimodel.MiriNiaDTO

class StopRegionChoicesJob(private val viewModel: MiriNiaViewModel) : suspend () -> ApiResult<MiriNiaDTO> {
    suspend fun execute() = viewModel.stopMiriNiaUseCase.executeApi(Unit)

    override suspend fun invoke() = execute()
}
