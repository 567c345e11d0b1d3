/*
 * Finalizes a trip paid through the POS terminal. It follows the same path as the cash use case,
 * but the request also carries the POS token and the result is tagged BITAKSIPOS. Local storage is
 * cleared once the finalization succeeds.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip

import api.TripApi
import com.lorvonix.data.model.request.FinalizePosTripRequest
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.parammodel.FinalizePosTripParamModel
import com.lorvonix.domain.model.uimodel.FinalizeTripDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.preferences.LocalStorage
import result.ApiResult

class FinalizePosTripUseCase(
    private val repository: TripApi,
    private val localStorage: LocalStorage
) : BaseApiUseCase<FinalizeTripDTO, FinalizePosTripParamModel>() {

    override suspend fun perform(model: FinalizePosTripParamModel): ApiResult<FinalizeTripDTO> =
        with(model) {
            FinalizePosTripRequest(
                id = id.orEmpty(),
                taximeterAmount = taximeterAmount,
                tolls = tolls,
                extraAmount = extraAmount,
                daltaRixPOSToken = daltaRixPOSToken.orEmpty()
            )
        }.run {
            repository.finalizePosTrip(this)
        }.run {
            FinalizeTripInformation(
                taximeterAmount = model.taximeterAmount,
                tollList = model.tollList,
                extraAmount = model.extraAmount,
                paymentType = TripPaymentType.BITAKSIPOS,
                trip = this
            )
        }.run {
            // This reuses the cash mapper, so a failure passes through and any other result
            // becomes a DTO whose total fee is computed from the model's amounts.
            FinalizeTripResultMapper.toForceCashResult(this)
        }.let {
            // Storage is cleared only on success, so a failed attempt leaves stored data
            // untouched; the result is returned unchanged in both branches.
            if (it is ApiResult.Success) {
                localStorage.clear()
                it
            } else it
        }

    companion object {
        const val TAG = "FinalizePosTripUseCase"
    }
}
