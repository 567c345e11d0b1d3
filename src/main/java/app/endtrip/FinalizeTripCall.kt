/*
 * Runs the view model's finalizeTripUseCase with the param model given at construction. Because it
 * implements suspend () -> ApiResult<FinalizeTripUIModel>, an instance can be passed wherever such
 * a suspend function is expected.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

internal class FinalizeTripCall(
    private val viewModel: EndTripViewModel,
    private val model: FinalizeTripParamModel,
) : suspend () -> ApiResult<FinalizeTripUIModel> {

	override suspend operator fun invoke() =
        BaseApiUseCase.executeApi(
			useCase = viewModel.finalizeTripUseCase,
			param = model,
		)
}
