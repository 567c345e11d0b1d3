/*
 * Top-level list of daily earning periods, read from dailyEarnings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DailyRevenueData {
    @SerializedName("dailyEarnings") val dailyEarnings: List<DailyRevenuePeriodData>? = null
}
