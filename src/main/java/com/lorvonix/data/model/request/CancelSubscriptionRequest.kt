/*
 * Names the plan to cancel and a reason id; the free-text reason may be null.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionRequest(
    @SerializedName("planCode")
    val planCode: String,

    @SerializedName("reasonId")
    val reasonId: String,

    @SerializedName("reasonText")
    val reasonText: String?
)
