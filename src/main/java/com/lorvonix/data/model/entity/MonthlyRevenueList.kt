/*
 * Gson model wrapping monthly revenue entries read from key monthlyEarnings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class MonthlyRevenueList {

    @SerializedName("monthlyEarnings")
    var revenues: List<MonthlyRevenue>? = null
}
