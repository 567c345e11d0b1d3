/*
 * Gson-mapped result of cancelling a smart route: a status string and the nested remaining data.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CancelSmartRouteData(
    @field:SerializedName(value = "status") val status: String?,
    @field:SerializedName(value = "remaining") val remaining: SmartRouteRemainingData?
)
