/*
 * Describes one earning entry parsed by Gson, with amounts as plain Ints and createdAt as a Long.
 * The JSON keys token and type land in paymentToken and paymentType.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosEarningData(
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("totalAmount")
    val totalAmount: Int? = null,
    @SerializedName("paidAmount")
    val paidAmount: Int? = null,
    @SerializedName("voidAmount")
    val voidAmount: Int? = null,
    @SerializedName("token")
    val paymentToken: String? = null,
    @SerializedName("type")
    val paymentType: String? = null,
    @SerializedName("isVoidable")
    val isVoidable: Boolean? = null
)
