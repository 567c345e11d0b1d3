/*
 * Gson model whose receiptURL property reads the JSON key receiptUrl.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class GetPosReceiptData(
    @SerializedName("receiptUrl") val receiptURL: String?
)
