/*
 * Gson model holding a year and its WeeklyRevenue list, read from "weeklyEarnings".
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class WeeklyRevenueList(
    @SerializedName("weeklyEarnings")
    val weeklyEarnings: List<WeeklyRevenue>? = null,
    @SerializedName("year")
    val year: Int? = null
)
