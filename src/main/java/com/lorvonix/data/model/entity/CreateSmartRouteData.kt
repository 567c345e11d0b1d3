/*
 * Result of creating a smart route: a status and the remaining object, both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CreateSmartRouteData(
    @SerializedName("status") val status: String?,
    @SerializedName("remaining") val remaining: SmartRouteRemainingData?,
)
