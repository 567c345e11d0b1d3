/*
 * Reduces the result of an unhandled trip check to a UI model or a domain failure. Network
 * failures pass through unchanged. A successful response is checked for missing data, then for a
 * cancelled or not-occurred status, then for a missing trip, in that order. Only then does
 * UnhandledTripResponseMapper build the model.
 */
package com.lorvonix.domain.usecase.unhandledtrip

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.exception.TripIsCancelledException
import com.lorvonix.domain.exception.TripNotFoundException
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import app.extensions.orEmpty
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success
import result.asFailure

internal class UnhandledTripResultMapper(
    private val responseMapper: UnhandledTripResponseMapper
) {

    fun map(information: UnhandledTripInformation): ApiResult<ZenraLixUIModel> {
        return when (val tripResult = information.trip) {
            is ApiResult.Success -> {
                // A success without a data body is still reported to callers as a failure.
                val tripResponse = tripResult.value.data
                    ?: return Failure(EmptyDataException)
                val status = tripResponse.trip?.status.orEmpty()
                // This runs before the null-trip check, and the response message is carried in the
                // exception.
                if (TripStatusType.findByType(status) == TripStatusType.CANCELLED || TripStatusType.findByType(status) == TripStatusType.NOT_OCCURRED) {
                    return Failure(TripIsCancelledException(tripResponse.message))
                }
                return tripResponse.trip?.let { tripData ->
                    Success(
                        responseMapper.map(UnhandledTripDataInformation(tripId = information.tripId, trip = tripData))
                    )
                } ?: Failure(TripNotFoundException())
            }
            is ApiResult.Failure -> tripResult.asFailure()
        }
    }
}
