/*
 * Wraps GetPastTripsResponseMapper around an API result. A success that carries a payload becomes
 * a list of trip rows. A success with null data becomes a failure with EmptyDataException. An
 * incoming failure is passed on through toFailure.
 */
package com.lorvonix.domain.usecase.getpastsuccessfultrips

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.PastTripsData
import com.lorvonix.data.model.response.PastTripsResponse
import com.lorvonix.domain.model.uimodel.MineTorUIModel
import result.ApiResult
import result.toFailure

class GetPastTripsResultMapper(
    private val getPastTripsResponseMapper: GetPastTripsResponseMapper
) {

    fun mapResult(result: ApiResult<PastTripsResponse>): ApiResult<List<MineTorUIModel>> {
        return when (result) {
            is ApiResult.Success -> {
                // The early return skips the row mapping when the response has no data.
                val responseData: PastTripsData = (result.data.data ?: return ApiResult.Failure(EmptyDataException))
                ApiResult.Success(getPastTripsResponseMapper.mapTrips(responseData))
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }
}
