/*
 * One payment period: its earning entries plus an id, paid and total amounts, and a payment hour
 * and time.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DailyRevenuePeriodData {
    /**
     * Private with no getter, so only Gson ever touches this count.
     */
    @SerializedName("count") private val count: Int? = null

    @SerializedName("earnings") val earnings: List<DailyRevenueDetailData>? = null

    @SerializedName("id") val id: Long? = null

    @SerializedName("paidAmount") val paidAmount: Int? = null

    @SerializedName("paymentHour") val paymentHour: String? = null

    @SerializedName("paymentTime") val paymentTime: Long? = null

    @SerializedName("totalAmount") val totalAmount: Int? = null
}
