/*
 * Carries the amounts, tolls and payment type a finalize use case used, plus the raw API result,
 * into FinalizeTripResultMapper.
 */
package com.lorvonix.domain.usecase.finalizeforcetrip

import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import result.ApiResult

data class FinalizeTripInformation(
    val taximeterAmount: Int,
    val tollList: List<TollRoadDTO>,
    val extraAmount: Int,
    val paymentType: TripPaymentType,
    val trip: ApiResult<*>
)
