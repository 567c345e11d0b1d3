/*
 * Sends a trip's fee figures to TripApi.completeTrip and returns a FinalizeTripUIModel built by
 * the finalize-trip mapper. perform hands off to execute. execute builds the request and then
 * wraps the raw API result, with the model's amounts and toll list, in FinalizeTripInformation for
 * FinalizeTripResultMapper.
 */
package com.lorvonix.domain.usecase.changeendtripfee

import api.TripApi
import com.lorvonix.data.model.request.FinalizeTripRequest
import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.finalizetrip.FinalizeTripInformation
import com.lorvonix.domain.usecase.finalizetrip.FinalizeTripResultMapper
import result.ApiResult

/**
 * @ChangeTripFeeUseCase docs:
 * Update trip income fee.
 * */
class ChangeTripFeeUseCase(
    private val repository: TripApi
) : BaseApiUseCase<FinalizeTripUIModel, FinalizeTripParamModel>() {

    override suspend fun perform(param: FinalizeTripParamModel): ApiResult<FinalizeTripUIModel> {
        return execute(param)
    }

    suspend fun execute(model: FinalizeTripParamModel): ApiResult<FinalizeTripUIModel> {
        // The arguments are positional, so their order must match the FinalizeTripRequest
        // constructor. A null id goes through orEmpty.
        return FinalizeTripRequest(
            model.taximeterAmount,
            model.extraAmount,
            model.id.orEmpty(),
            model.tolls
        ).let {
            repository.completeTrip(it)
        }.let {
            // The request takes tolls, while FinalizeTripInformation takes tollList; both are read
            // from the same model.
            FinalizeTripInformation(model.taximeterAmount, model.tollList, model.extraAmount, it)
        }.let {
            FinalizeTripResultMapper.toFinalizeResult(it)
        }
    }

    companion object {
        const val TAG = "ChangeTripFeeUseCase"
    }
}
