/*
 * Gson model wrapping the list of revenue entries read from the JSON key earnings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class GetPosRevenueData(
    @SerializedName("earnings")
    var revenues: List<PosRevenues>
)
