/*
 * Validates the trip fee through the use case. The class holds the parameters, so validation can
 * run as a no-argument suspend call that returns ApiResult<Unit>.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.ValidateTripParamModel
import result.ApiResult

internal suspend fun EndTripViewModel.pelneLinValidateFeeCoroutine(paramModel: ValidateTripParamModel) =
    validateFeeUseCase.executeApi(paramModel)

/**
 * [pelneLinValidateFeeCoroutine] as the call that the end button hands to execute.
 */
internal class PelneLinValidateFeeCoroutine(
    private val viewModel: EndTripViewModel,
    private val paramModel: ValidateTripParamModel,
) : suspend () -> ApiResult<Unit> {
    override suspend fun invoke() = viewModel.pelneLinValidateFeeCoroutine(paramModel)
}
