/*
 * Finalizes a trip as a cash payment. It builds a request from the parameter model and sends it
 * through finalizeTripAndPay. It then wraps the API result with the model's amounts, tolls and a
 * fixed CASH payment type. FinalizeTripResultMapper passes a failure through unchanged and turns
 * anything else into a FinalizeTripDTO.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip

import api.TripApi
import com.lorvonix.data.model.request.FinalizeTripRequest
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.model.uimodel.FinalizeTripDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class FinalizeForceCashUseCase(
    private val repository: TripApi
) : BaseApiUseCase<FinalizeTripDTO, FinalizeTripParamModel>() {

    override suspend fun perform(model: FinalizeTripParamModel): ApiResult<FinalizeTripDTO> =
        with(model) {
            FinalizeTripRequest(
                taximeterAmount = taximeterAmount,
                extraAmount = extraAmount,
                id = id.orEmpty(),
                tolls = tolls
            )
        }.run {
            repository.finalizeTripAndPay(this)
        }.run {
            FinalizeTripInformation(
                taximeterAmount = model.taximeterAmount,
                tollList = model.tollList,
                extraAmount = model.extraAmount,
                paymentType = TripPaymentType.CASH,
                trip = this
            )
        }.run {
            FinalizeTripResultMapper.toForceCashResult(this)
        }

    companion object {
        const val TAG = "FinalizeForceCashUseCase"
    }
}
