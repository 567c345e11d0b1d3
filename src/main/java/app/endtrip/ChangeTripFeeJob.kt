package app.endtrip

import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class ChangeTripFeeJob(
    private val viewModel: EndTripViewModel,
    private val model: FinalizeTripParamModel,
) {
    /**
     * Runs changeTripFeeUseCase with the finalize-trip params through executeApi.
     */
    suspend fun run() = BaseApiUseCase.executeApi(viewModel.changeTripFeeUseCase, model)
}
