/*
 * Fetches a trip's tip amount and service fee from the trip API and turns them into a
 * TipAmountUIModel. perform only forwards to execute, so both entry points behave the same, and
 * execute wraps its result in Success on both branches of the when.
 */
package com.lorvonix.domain.usecase.finalizetrip

import api.TripApi
import app.extensions.unboxIntOrZero
import result.ApiResult
import com.lorvonix.domain.model.parammodel.GetTipAmountParam
import com.lorvonix.domain.model.uimodel.TipAmountUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetTipAmountUseCase(
    private val repository: TripApi
) : BaseApiUseCase<TipAmountUIModel, GetTipAmountParam>() {

    companion object {
        const val TAG = "GetTipAmountUseCase"
    }

    override suspend fun perform(param: GetTipAmountParam): ApiResult<TipAmountUIModel> {
        return execute(param)
    }

    suspend fun execute(params: GetTipAmountParam): ApiResult<TipAmountUIModel> {
        return when (val apiResult = repository.getTipAmount(params.tripId)) {
            is ApiResult.Success -> {
                // When the response has no data payload, the safe call passes null to
                // unboxIntOrZero. The first argument is the tip amount and the second is the
                // service fee.
                ApiResult.Success(
                    TipAmountUIModel(
                        apiResult.data.data?.tipAmount.unboxIntOrZero(),
                        apiResult.data.data?.serviceFee.unboxIntOrZero(),
                    )
                )
            }

            // A failed request still yields a result, with zero amounts.
            is ApiResult.Failure -> ApiResult.Success(TipAmountUIModel(0, 0))
        }
    }
}
