/*
 * Holds the request's amounts and tolls beside the typed API result, the input to
 * toFinalizeResult.
 */
package com.lorvonix.domain.usecase.finalizetrip

import com.lorvonix.data.model.response.FinalizeTripResponse
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import result.ApiResult

data class FinalizeTripInformation(
    val taximeterAmount: Int,
    val tollList: List<TollRoadDTO>,
    val extraAmount: Int,
    val trip: ApiResult<FinalizeTripResponse>
)
