/*
 * Body for a POS commission calculation: integer taximeter and extra amounts plus toll amounts,
 * with the currency string defaulting to "TRY" when a caller omits it.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.PosTollAmounts

data class CalculatePosCommissionRequest(
  @SerializedName("taximeterAmount")
  private val taximeterAmount: Int,

  @SerializedName("extraAmount")
  private val extraAmount: Int,

  @SerializedName("tolls")
  private val tolls: PosTollAmounts,

  @SerializedName("currency")
  private val currency: String = "TRY"
)
