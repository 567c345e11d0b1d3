/*
 * Wraps the dailyDetails array of earning entries, null if it is missing.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DailyRevenueDetailsData {
    @SerializedName("dailyDetails") val dailyDetails: List<DailyRevenueDetailData>? = null
}
