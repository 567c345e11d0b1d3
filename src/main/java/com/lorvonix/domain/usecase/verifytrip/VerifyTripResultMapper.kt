/*
 * Turns the verify-trip API result into a display-model result. A success with data is mapped by
 * VerifyTripResponseMapper. A success without data becomes EmptyDataException. A failure keeps its
 * error unless its code says the trip is gone or in an invalid state.
 */
package com.lorvonix.domain.usecase.verifytrip

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import result.ApiResult
import result.castFailure

class VerifyTripResultMapper(private val verifyTripResponseMapper: VerifyTripResponseMapper) {
    fun mapResult(information: VerifyTripResultInformation): ApiResult<SytaViaUIModel> = when (val apiResult = information.result) {
        is ApiResult.Success -> {
            val data = apiResult.value.data
            // Callers see a success response with null data as a failure.
            if (data == null) {
                ApiResult.Failure(EmptyDataException)
            } else {
                val result = verifyTripResponseMapper.mapToSytaVia(VerifyTripInformation(result = data, uiModel = information.uiModel))
                ApiResult.Success(result)
            }
        }
        is ApiResult.Failure -> {
            val errorCode = apiResult.error.errorCode
            // Failures without an error code are re-typed with castFailure and are not
            // reclassified.
            if (errorCode == null) {
                apiResult.castFailure()
            } else {
                // Errors telling that the trip is gone or no longer valid become TripIsNotAvailableException
                when (errorCode) {
                    TRIP_NOT_FOUND, TRIP_STATUS_NOT_VALID -> ApiResult.Failure(TripIsNotAvailableException())
                    else -> apiResult.castFailure()
                }
            }
        }
    }

    companion object {
        /**
         * Both codes are matched by equality against the failure's errorCode.
         */
        private const val TRIP_NOT_FOUND = "trip_not_found"
        private const val TRIP_STATUS_NOT_VALID = "trip_status_not_valid"
    }
}
