/*
 * Carries finalize inputs, including the POS token. It is a plain class holding an array, so
 * equality is by reference.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.uimodel.TollRoadDTO

class FinalizePosTripParamModel(
  val id: String?,
  val taximeterAmount: Int,
  val tolls: Array<String>,
  val extraAmount: Int,
  val daltaRixPOSToken: String?,
  val tollList: List<TollRoadDTO>,
)
