/*
 * Gson model carrying one payment token, read from the JSON key "token".
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VoidPosPaymentData(
    @SerializedName("token")
    val paymentToken: String? = null
)
