/*
 * Accepts a trip through TripApi and maps the reply into a UI model. Only when that mapping
 * succeeds does it update the shared TripConnectionState. perform runs the same steps by calling
 * execute. The connection flags are written after mapping, so a failed call or an empty body
 * leaves them untouched.
 */
package com.lorvonix.domain.usecase.accepttrip

import api.TripApi
import com.lorvonix.domain.model.parammodel.StartTripParamModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import app.trip.TripConnectionState

class StartTripUseCase(
    private val tripStatus: TripConnectionState,
    private val repository: TripApi,
    private val startTripResultMapper: StartTripResultMapper
) : BaseApiUseCase<EvneVoUIModel, StartTripParamModel>() {

    companion object {
        const val TAG = "StartTripUseCase"
    }

    override suspend fun perform(param: StartTripParamModel): ApiResult<EvneVoUIModel> {
        return execute(param)
    }

    suspend fun execute(model: StartTripParamModel): ApiResult<EvneVoUIModel> {
        val result = repository.acceptTrip(model.tripId)
        val info = StartTripInformation(model.distance, result)
        val mapped = startTripResultMapper.map(info)
        // For example, a success with acceptNextTrip true and isNextTrip false sets connected
        // false and enabled true. The same mapped result is returned on both branches.
        return (mapped as? ApiResult.Success)?.let { success ->
            tripStatus.setConnected(model.isNextTrip)
            tripStatus.setEnabled(success.value.acceptNextTrip)
            mapped
        } ?: mapped
    }
}
