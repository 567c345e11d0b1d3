package app.endtrip

import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

internal class FinalizeTripCall(
    private val viewModel: EndTripViewModel,
    private val model: FinalizeTripParamModel,
) {

	/**
	 * Passes the prepared param model unchanged to the finalize trip use case.
	 */
	suspend operator fun invoke() =
        BaseApiUseCase.executeApi(
			useCase = viewModel.finalizeTripUseCase,
			param = model,
		)
}
