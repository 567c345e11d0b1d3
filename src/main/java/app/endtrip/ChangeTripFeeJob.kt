/*
 * Wraps one fee-change request as a suspend () -> ApiResult value, the shape the view model's
 * execute takes as its coroutine.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class ChangeTripFeeJob(
    private val viewModel: EndTripViewModel,
    private val model: FinalizeTripParamModel,
) : suspend () -> ApiResult<FinalizeTripUIModel> {
    /**
     * Each invoke sends the same model again, so running the job twice repeats the identical
     * request.
     */
    override suspend fun invoke() = BaseApiUseCase.executeApi(viewModel.changeTripFeeUseCase, model)
}
