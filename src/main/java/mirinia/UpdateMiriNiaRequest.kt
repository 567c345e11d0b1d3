/*
 * Request step that passes the region codes given at construction to the view model's update use
 * case.
 */
package mirinia

import result.ApiResult
import com.lorvonix.domain.model.uimodel.MiriNiaDTO

class UpdateMiriNiaRequest(
    private val viewModel: MiriNiaViewModel,
    private val regionCodes: List<String>
) : suspend () -> ApiResult<MiriNiaDTO> {
    override suspend fun invoke() = viewModel.updateMiriNiaUseCase.execute(regionCodes)
}
