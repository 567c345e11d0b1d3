package app.trip.request

import com.lorvonix.domain.model.parammodel.StartTripParamModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import result.ApiResult

/**
 * Returns the use case result as is; callers handle any Failure.
 */
suspend fun TripOfferViewModel.acceptTripStart(
    startTripParamModel: StartTripParamModel,
): ApiResult<EvneVoUIModel> = startTripUseCase.executeApi(startTripParamModel)
