/*
 * Gson ignores Kotlin nullability, so these non-null Strings may still arrive null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class RiderChatData(
    @SerializedName("name") val name: String,
    @SerializedName("isOnline") val isOnline: String
)
