/*
 * Verifies a trip with the server. It reads the last known location and sends the trip id with
 * those coordinates. It then passes the API result and the original trip model to
 * VerifyTripResultMapper. perform only delegates to execute.
 */
package com.lorvonix.domain.usecase.verifytrip

import api.TripApi
import app.location2.LocationProvider
import com.lorvonix.data.model.request.VerifyTripRequest
import com.lorvonix.domain.model.parammodel.VerifyTripParamModel
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class VerifyTripUseCase(
    private val repository: TripApi,
    private val locationProvider: LocationProvider,
    private val verifyTripResultMapper: VerifyTripResultMapper
) : BaseApiUseCase<SytaViaUIModel, VerifyTripParamModel>() {

    companion object {
        const val  TAG = "VerifyTripUseCase"
    }

    override suspend fun perform(param: VerifyTripParamModel): ApiResult<SytaViaUIModel> {
        return execute(param)
    }

    suspend fun execute(model: VerifyTripParamModel): ApiResult<SytaViaUIModel> {
        // Only the first component of the fetched location is used. The request needs coordinates,
        // so it is built only after this lookup returns.
        val (latLon) = locationProvider.fetchLastLocation()
        val request = VerifyTripRequest(
            id = model.trip.id,
            latitude = latLon.latitude,
            longitude = latLon.longitude
        )
        val result = repository.verifyTrip(request)
        return verifyTripResultMapper.mapResult(
            VerifyTripResultInformation(result = result, uiModel = model.trip)
        )
    }
}
