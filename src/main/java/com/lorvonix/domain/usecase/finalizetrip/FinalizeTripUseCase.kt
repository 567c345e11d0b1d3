/*
 * Finalizes a trip through finalizeTripWithDetails. It wraps the typed result with the model's
 * amounts and tolls, and FinalizeTripResultMapper maps it to a FinalizeTripUIModel.
 */
package com.lorvonix.domain.usecase.finalizetrip

import api.TripApi
import com.lorvonix.data.model.request.FinalizeTripRequest
import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel
import com.lorvonix.domain.model.uimodel.FinalizeTripUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult

class FinalizeTripUseCase(
    private val repository: TripApi,
) : BaseApiUseCase<FinalizeTripUIModel, FinalizeTripParamModel>() {

    override suspend fun perform(
        model: FinalizeTripParamModel,
    ): ApiResult<FinalizeTripUIModel> =
        with(model) {
            FinalizeTripRequest(
                id = id.orEmpty(),
                taximeterAmount = taximeterAmount,
                tolls = tolls,
                extraAmount = extraAmount
            )
        }.run {
            // Unlike the force-cash flow, this call returns a typed FinalizeTripResponse, whose
            // data supplies the payment type, tip, interval and service fee.
            repository.finalizeTripWithDetails(this)
        }.run {
            // The amounts here come from the model, not the response, and they feed the total fee
            // computed later.
            FinalizeTripInformation(
                taximeterAmount = model.taximeterAmount,
                extraAmount = model.extraAmount,
                tollList = model.tollList,
                trip = this
            )
        }.run {
            FinalizeTripResultMapper.toFinalizeResult(this)
        }

    companion object {
        const val TAG = "FinalizeTripUseCase"
    }
}
