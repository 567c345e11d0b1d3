/*
 * Gson reads a header string and a list of plans from one JSON object, and either may be null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionPlansData(
    @field:SerializedName("headerText")
    val headerText: String?,

    @field:SerializedName("plans")
    val plans: List<SubscriptionPlanData?>?
)
