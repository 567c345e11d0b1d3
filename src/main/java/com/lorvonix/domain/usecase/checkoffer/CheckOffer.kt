/*
 * Wraps the trip repository's status fetch as an API use case: the string parameter goes straight
 * to fetchTripStatus, and its ApiResult comes back unchanged.
 */
package com.lorvonix.domain.usecase.checkoffer

import app.trip2.TripRepository
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class CheckOffer(private val repository: TripRepository) :
    BaseApiUseCase<UpdateLocationResponse, String>() {

    override suspend fun perform(param: String): ApiResult<UpdateLocationResponse> {
        return repository.fetchTripStatus(param)
    }

    companion object {
        const val TAG = "CheckOffer"
    }
}
