/*
 * Rejects trips with no input: perform delegates to execute, which calls the trip API's
 * rejectTrips and reduces the response to a Unit result through the shared empty-result mapper.
 */
package com.lorvonix.domain.usecase.rejecttrips

import api.TripApi
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class RejectTripsUseCase(
    private val tripRepository: TripApi
) : BaseApiUseCase<Unit, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<Unit> {
        return execute()
    }

    suspend fun execute(): ApiResult<Unit> {
        val result = tripRepository.rejectTrips()

        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "RejectTripsUseCase"
    }
}
