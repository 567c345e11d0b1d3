/*
 * Maps the typed finalize API result to a UI model result. Success data is unwrapped and handed to
 * FinalizeTripResponseMapper. Certain server error codes are translated into a domain exception.
 */
package com.lorvonix.domain.usecase.finalizetrip

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.exception.TripIsNotAvailableException
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import result.ApiResult
import result.asFailure

internal object FinalizeTripResultMapper {

    private const val TRIP_NOT_FOUND = "trip_not_found"
    private const val TRIP_STATUS_NOT_VALID = "trip_status_not_valid"

    fun toFinalizeResult(information: FinalizeTripInformation): ApiResult<FinalizeTripUIModel> =
        information.trip.run {
            when (this) {
                is ApiResult.Success -> {
                    // A success whose data is null becomes a Failure carrying EmptyDataException.
                    value.data?.run {
                        FinalizeTripDataInformation(
                            taximeterAmount = information.taximeterAmount,
                            tollList = information.tollList,
                            extraAmount = information.extraAmount,
                            trip = this
                        )
                    }?.run {
                        ApiResult.Success(FinalizeTripResponseMapper.toFinalize(this))
                    } ?: ApiResult.Failure(EmptyDataException)
                }
                is ApiResult.Failure -> {
                    // Only trip_not_found and trip_status_not_valid become
                    // TripIsNotAvailableException. Any other code, or a missing code, passes the
                    // original failure through.
                    error.errorCode?.let { code ->
                        if (code != TRIP_NOT_FOUND && code != TRIP_STATUS_NOT_VALID) {
                            asFailure()
                        } else {
                            ApiResult.Failure(TripIsNotAvailableException())
                        }
                    } ?: let {
                        asFailure()
                    }
                }
            }
        }
}
