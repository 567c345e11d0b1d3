/*
 * Suspend function object that sends the param model captured at construction to the update use
 * case. It returns the use case's ApiResult<Unit> unchanged, and the continuation argument is
 * ignored.
 */
package app.ui.fragment

import com.lorvonix.domain.model.parammodel.UpdateCandidatePersonalInfoParamModel
import kotlin.coroutines.Continuation
import result.ApiResult

class UpdatePersonalInfoBlock(
    private val viewModel: ContactInfoViewModel,
    private val model: UpdateCandidatePersonalInfoParamModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> ApiResult<Unit> {
    override suspend operator fun invoke() = viewModel.updatePersonalInfoUseCase.executeApi(model)
}
