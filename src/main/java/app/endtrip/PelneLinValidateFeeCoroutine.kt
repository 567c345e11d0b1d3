package app.endtrip

import com.lorvonix.domain.model.parammodel.ValidateTripParamModel

/**
 * Sends the fee validation request for the given trip parameters.
 */
internal suspend fun EndTripViewModel.pelneLinValidateFeeCoroutine(paramModel: ValidateTripParamModel) =
    validateFeeUseCase.executeApi(paramModel)
