/*
 * Voids a POS payment. It reads the device's last known location and builds a request from the
 * caller's token and POS version plus that location, then sends it to the repository. A repository
 * failure passes through unchanged. A success yields the returned payment token, or a failure with
 * EmptyDataException when the response carries no data.
 */
package com.lorvonix.domain.usecase.voidpospayment

import app.extensions.orEmpty
import app.location2.LocationProvider
import app.pos.PosRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.request.VoidPosPaymentRequest
import com.lorvonix.domain.model.parammodel.VoidPosPaymentParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.asFailure

class VoidPosPaymentUseCase(
    private val repository: PosRepository,
    private val locationProvider: LocationProvider
): BaseApiUseCase<String, VoidPosPaymentParameter>(){
    override suspend fun perform(param: VoidPosPaymentParameter): ApiResult<String> {
        return execute(param)
    }

    suspend fun execute(parameter: VoidPosPaymentParameter): ApiResult<String> {
        // Only the first element of the returned pair is used, as the latitude and longitude
        // source.
        val currentLocationResult = locationProvider.fetchLastLocation()
        val latLon = currentLocationResult.first

        val locationData = LocationData(latLon.latitude, latLon.longitude)
        val request = VoidPosPaymentRequest(
            paymentToken = parameter.token,
            posVersion = parameter.posVersion,
            location = locationData
        )

        val result = repository.voidPayment(request)

        return when (result) {
            is ApiResult.Failure -> result.asFailure()
            is ApiResult.Success -> {
                // When the data is present but its payment token is null, orEmpty turns it into an
                // empty string rather than a failure.
                result.data.data?.let { voidPaymentModel ->
                    return ApiResult.Success(voidPaymentModel.paymentToken.orEmpty())
                } ?: return ApiResult.Failure(EmptyDataException)
            }
        }
    }

    companion object {
        const val TAG = "VoidPosPayment"
    }
}
