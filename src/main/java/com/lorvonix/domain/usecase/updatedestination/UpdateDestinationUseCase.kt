/*
 * Changes a trip's destination. It builds an UpdateDestinationRequest from the id, the destination
 * and the coordinates in the param model and sends it to TripApi. perform delegates to execute,
 * whose result is mapped through EmptyResultMapper to ApiResult<Unit>.
 */
package com.lorvonix.domain.usecase.updatedestination

import api.TripApi
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.request.UpdateDestinationRequest
import com.lorvonix.domain.model.parammodel.UpdateDestinationParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class UpdateDestinationUseCase(
    private val repository: TripApi
) : BaseApiUseCase<Unit, UpdateDestinationParamModel>() {

    override suspend fun perform(param: UpdateDestinationParamModel): ApiResult<Unit> =
        execute(model = param)


    /**
     * model.location is rebuilt as a new LocationData with the same latitude and longitude,
     * because the request takes the data-layer type.
     */
    suspend fun execute(model: UpdateDestinationParamModel): ApiResult<Unit> {
        val locationData = LocationData(
            latitude = model.location.latitude,
            longitude = model.location.longitude
        )

        val requestModel = UpdateDestinationRequest(
            id = model.id,
            destination = model.destination,
            location = locationData,
        )

        // Calls TripApi directly even though the field is named repository, and suspends until the
        // call returns.
        val result = repository.updateDestination(requestModel)

        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "UpdateDestinationUseCase"
    }
}
