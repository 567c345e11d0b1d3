/*
 * Gson model carrying a nullable token and a receipt URL string.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class StartPosPaymentData(
    @SerializedName("token") val token: String?,
    @SerializedName("receiptUrl") val receiptUrl: String?
)
