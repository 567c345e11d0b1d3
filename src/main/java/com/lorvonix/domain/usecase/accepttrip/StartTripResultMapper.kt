/*
 * Unwraps the accept-trip API result and hands present data, together with the distance, to
 * StartTripResponseMapper. A successful call whose body has no data is turned into a failure. An
 * existing failure is passed on, retyped for the UI model.
 */
package com.lorvonix.domain.usecase.accepttrip

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import app.extensions.orEmpty
import result.ApiResult
import result.toFailure

class StartTripResultMapper(private val responseMapper: StartTripResponseMapper) {

    fun map(information: StartTripInformation): ApiResult<EvneVoUIModel> {
        return when (val result = information.data) {
            is ApiResult.Success -> {
                val acceptTripData = result.value.data
                if (acceptTripData != null) {
                    ApiResult.Success(
                        responseMapper.map(
                            StartTripInformationData(
                                information.distance.orEmpty(),
                                acceptTripData
                            )
                        )
                    )
                } else {
                    // A success without payload is reported as a failure, so no UI model is built
                    // from missing data.
                    ApiResult.Failure(EmptyDataException)
                }
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }
}
