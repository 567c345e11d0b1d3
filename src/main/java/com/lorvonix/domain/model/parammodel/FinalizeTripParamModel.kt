package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.uimodel.TollRoadDTO

/**
 * Matches FinalizePosTripParamModel without daltaRixPOSToken; instances compare by reference.
 */
class FinalizeTripParamModel(
  val id: String?,
  val taximeterAmount: Int,
  val tolls: Array<String>,
  val extraAmount: Int,
  val tollList: List<TollRoadDTO>,
)
