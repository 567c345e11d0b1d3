/*
 * Cancels a trip through TripApi and turns the reply into an ApiResult of CancelTripUIModel. The
 * base class calls perform, which hands off to execute. execute sends a CancelTripRequest built
 * from the param id and then maps the response. A success with null data becomes a failure with
 * EmptyDataException. Any non-success result is passed on through toFailure.
 */
package com.lorvonix.domain.usecase.canceltrip

import api.TripApi
import app.extensions.orEmpty
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.CancelTripRequest
import com.lorvonix.domain.model.parammodel.CancelTripParamModel
import com.lorvonix.domain.model.uimodel.CancelTripUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

/**
 * @CancelTripUseCase docs:
 * Cancels a trip.
 * */
class CancelTripUseCase(
    private val repository: TripApi
) : BaseApiUseCase<CancelTripUIModel, CancelTripParamModel>() {

    override suspend fun perform(param: CancelTripParamModel): ApiResult<CancelTripUIModel> {
        return execute(param)
    }

    suspend fun execute(model: CancelTripParamModel): ApiResult<CancelTripUIModel> {
        return repository.cancelTrip(
            CancelTripRequest(
                id = model.id
            )
        )
            .let { response ->
                if (response is ApiResult.Success) {
                    response.value.data?.let {
                        // A null message goes through orEmpty instead of failing the call.
                        ApiResult.Success(CancelTripUIModel(it.message.orEmpty()))
                    } ?: ApiResult.Failure(EmptyDataException)
                } else {
                    response.toFailure()
                }
            }
    }

    companion object {
        const val TAG = "CancelTripUseCase"
    }
}
