/*
 * Holds payment state and fees; the JSON "status" key fills paymentStatus, and toll fees arrive as
 * strings rather than numbers.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("status") val paymentStatus: String?,
    @SerializedName("objectionStatus") val objectionStatus: String?,
    @SerializedName("taximeterFee") val taximeterFee: Int?,
    @SerializedName("extraFee") val extraFee: Int?,
    @SerializedName("tollFees") val tollFees: List<String>?
)
