package com.lorvonix.data.model.request

import annotations.FieldAlias
import com.lorvonix.data.model.entity.PosTollAmounts

/**
 * Currency defaults to "TRY" when the caller omits it; all amounts are plain Ints.
 */
data class CalculatePosCommissionRequest(
  @FieldAlias("taximeterAmount")
  private val taximeterAmount: Int,

  @FieldAlias("extraAmount")
  private val extraAmount: Int,

  @FieldAlias("tolls")
  private val tolls: PosTollAmounts,

  @FieldAlias("currency")
  private val currency: String = "TRY"
)
