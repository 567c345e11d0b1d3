/*
 * Request body naming the plan to start, under the key planCode.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class StartSubscriptionRequest(
    @SerializedName("planCode") val planCode: String
)
