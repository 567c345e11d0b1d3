/*
 * Runs the view model's finalizePosTripUseCase with the param model given at construction and
 * returns the result of BaseApiUseCase.executeApi unchanged.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.FinalizePosTripParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

internal class FinalizePosTripCall(
    private val viewModel: EndTripViewModel,
    private val model: FinalizePosTripParamModel,
) {

	suspend operator fun invoke() =
        BaseApiUseCase.executeApi(
			useCase = viewModel.finalizePosTripUseCase,
			param = model,
		)
}
