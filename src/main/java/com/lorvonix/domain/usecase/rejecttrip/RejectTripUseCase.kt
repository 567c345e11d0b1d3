/*
 * Rejects one trip: builds a request from the trip id and the deny reason's type, sends it through
 * the trip API, and reduces the response to a Unit result. Both perform and execute run the same
 * path.
 */
package com.lorvonix.domain.usecase.rejecttrip

import api.TripApi
import com.lorvonix.data.model.request.RejectTripRequest
import com.lorvonix.domain.model.parammodel.RejectTripParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class RejectTripUseCase(
    private val repository: TripApi
) : BaseApiUseCase<Unit, RejectTripParamModel>() {

    override suspend fun perform(param: RejectTripParamModel): ApiResult<Unit> {
        return execute(param)
    }

    suspend fun execute(model: RejectTripParamModel): ApiResult<Unit> {
        val request = RejectTripRequest(
            model.id,
            model.denyReason.type
        )
        val result = repository.rejectTrip(request)

        // The response payload is not used; callers learn only whether the call succeeded or
        // failed.
        return EmptyResultMapper.toEmptyResult(result)
    }

    companion object {
        const val TAG = "RejectTripUseCase"
    }
}
