/*
 * Requests a smart route for a coordinate pair and returns the mapped UI model. execute copies
 * latitude and longitude into LocationData, wraps it in a CreateSmartRouteRequest, calls
 * TripApi.createSmartRoute and hands the raw result to CreateSmartRouteResultMapper.
 */
package com.lorvonix.domain.usecase.createsmartroute

import api.TripApi
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.request.CreateSmartRouteRequest
import com.lorvonix.domain.model.parammodel.CreateSmartRouteParamModel
import com.lorvonix.domain.model.uimodel.CreateSmartRouteUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class CreateSmartRouteUseCase(
    private val repository: TripApi,
    private val createSmartRouteResultMapper: CreateSmartRouteResultMapper
) : BaseApiUseCase<CreateSmartRouteUIModel, CreateSmartRouteParamModel>() {

    companion object {
        const val TAG = "CreateSmartRouteUseCase"
    }

    override suspend fun perform(param: CreateSmartRouteParamModel): ApiResult<CreateSmartRouteUIModel> {
        return execute(param)
    }

    suspend fun execute(smartRouteParamModel: CreateSmartRouteParamModel): ApiResult<CreateSmartRouteUIModel> {
        val location = LocationData(
            latitude = smartRouteParamModel.latitude,
            longitude = smartRouteParamModel.longitude
        )
        val request = CreateSmartRouteRequest(location = location)
        val result = repository.createSmartRoute(request)

        // No errors are handled here, because the result mapper resolves both empty data and
        // failures.
        val mappedResult = createSmartRouteResultMapper.mapResult(result)

        return mappedResult
    }
}
