/*
 * Runs the view model's getTipAmountUseCase for the trip id given at construction, wrapping the id
 * in a GetTipAmountParam, and returns executeApi's result.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.GetTipAmountParam
import com.lorvonix.domain.usecase.base.BaseApiUseCase

internal class FinalizePosTripTipLoader(
    private val viewModel: EndTripViewModel,
    private val tripId: String,
) {

	suspend operator fun invoke() =
        BaseApiUseCase.executeApi(
			useCase = viewModel.getTipAmountUseCase,
			param = GetTipAmountParam(tripId = tripId),
		)
}
