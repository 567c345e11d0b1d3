/*
 * Gson request body with a paymentResult; token has no annotation, so Gson writes it under its own
 * field name.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdatePosReceiptRequest(
    val token: String,
    @SerializedName("paymentResult")
    private val paymentResult: String
)
