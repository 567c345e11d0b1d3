package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * This has the same shape as MiriNiaRemainingData but is a distinct type, so the two are not
 * interchangeable.
 */
data class SmartRouteRemainingData(
    @SerializedName("count") val count: Int?,
    @SerializedName("message") val message: String?
)
