/*
 * Gson model carrying the nullable integer timespan field from a response.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SendOTPData(
    @SerializedName("timespan") val timespan: Int?
)
