/*
 * Pairs the locally known amounts and tolls with the non-null trip data unwrapped from a
 * successful response.
 */
package com.lorvonix.domain.usecase.finalizetrip

import com.lorvonix.data.model.entity.FinalizeTripData
import com.lorvonix.domain.model.uimodel.TollRoadDTO

data class FinalizeTripDataInformation(
    val taximeterAmount: Int,
    val tollList: List<TollRoadDTO>,
    val extraAmount: Int,
    val trip: FinalizeTripData
)
