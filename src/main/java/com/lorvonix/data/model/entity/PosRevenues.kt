/*
 * Daily revenue summary filled only by Gson, which sets its null-initialized vals by reflection.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class PosRevenues {
    @SerializedName("earningDate")
    val date: Long? = null

    /**
     * Null, not empty, when the JSON has no dailyEarnings key.
     */
    @SerializedName("dailyEarnings")
    val earnings: List<PosEarningData>? = null

    @SerializedName("totalPaidAmount")
    val paidAmount: Int? = null

    @SerializedName("totalPendingAmount")
    val pendingAmount: Int? = null
}
