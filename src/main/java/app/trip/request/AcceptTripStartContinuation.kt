/*
 * Starts the accepted trip by passing the parameter model to startTripUseCase and returning its
 * ApiResult unchanged, leaving failure handling to the caller.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import com.lorvonix.domain.model.parammodel.StartTripParamModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import result.ApiResult

suspend fun TripRequestViewModel.acceptTripStart(
    startTripParamModel: StartTripParamModel,
): ApiResult<EvneVoUIModel> = startTripUseCase.executeApi(startTripParamModel)
