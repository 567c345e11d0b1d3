/*
 * Maps a receipt object keyed in capitalized JSON names; only approved is public, while detail
 * rows, brand URL and schema name stay private.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class Receipt(
    @SerializedName("Approved")
    val approved: Boolean,
    @SerializedName("Detail")
    private val detail: List<ReceiptDetail>?,
    @SerializedName("PaymentBrandUrl")
    private val paymentBrandUrl: String?,
    @SerializedName("SchemaName")
    private val schemaName: String?
)
