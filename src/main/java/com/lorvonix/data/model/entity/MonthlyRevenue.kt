/*
 * Gson model of one monthly revenue entry with a count, total and paid amounts as Int, and a Long
 * payment time.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class MonthlyRevenue {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("count")
    var count: Int? = null

    @SerializedName("totalAmount")
    var totalAmount: Int? = null

    @SerializedName("paidAmount")
    var paidAmount: Int? = null

    @SerializedName("paymentTime")
    var paymentTime: Long? = null
}
