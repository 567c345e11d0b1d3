/*
 * Gson model for one week's entry: week number, name, total and paid amounts, a start and end
 * range, and a private count.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so it has no copy and two instances with equal fields are not
 * equal.
 */
class WeeklyRevenue(
    @SerializedName("weekNumber")
    val weekNumber: Int? = null,
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("totalAmount")
    val totalAmount: Int? = null,
    @SerializedName("startRange")
    val startRange: Long? = null,
    @SerializedName("endRange")
    val endRange: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("paidAmount")
    val paidAmount: Int? = null
)
