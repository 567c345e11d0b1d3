/*
 * Gson model pairing a nullable count with a nullable display message.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class MiriNiaRemainingData(
    @SerializedName("count") val count: Int?,
    @SerializedName("message") val message: String?
)
