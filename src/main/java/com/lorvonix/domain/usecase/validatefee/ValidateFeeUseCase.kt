/*
 * Finalizes a trip fare by copying the taximeter, extra and toll amounts and the trip id from a
 * ValidateTripParamModel into a FinalizeTripRequest. That request is sent through
 * TripApi.finalizeTrip, and EmptyResultMapper turns the reply into an ApiResult<Unit>. perform
 * simply forwards to execute.
 */
package com.lorvonix.domain.usecase.validatefee

import api.TripApi
import com.lorvonix.data.model.request.FinalizeTripRequest
import com.lorvonix.domain.model.parammodel.ValidateTripParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import result.ApiResult

class ValidateFeeUseCase(
    private val repository: TripApi
) : BaseApiUseCase<Unit, ValidateTripParamModel>() {

    override suspend fun perform(parameter: ValidateTripParamModel): ApiResult<Unit> =
        execute(parameter)

    suspend fun execute(
        validateTripParamModel: ValidateTripParamModel
    ): ApiResult<Unit> =
        EmptyResultMapper.toEmptyResult(
            repository.finalizeTrip(
                FinalizeTripRequest(
                    taximeterAmount = validateTripParamModel.taximeterAmount,
                    extraAmount = validateTripParamModel.extraAmount,
                    id = validateTripParamModel.id.orEmpty(),
                    tolls = validateTripParamModel.tolls
                )
            )
        )

    companion object {
        const val TAG = "ValidateFeeUseCase"
    }
}
