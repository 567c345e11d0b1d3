/*
 * Gson-mapped payment breakdown of a trip: payment type, whole-number service, taximeter, tip and
 * total amounts, and a list of tolls, each field nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class UnhandledTripPaymentData(
    @SerializedName("type")
    val paymentType: String?,
    @SerializedName("serviceFee")
    val serviceFee: Int?,
    @SerializedName("taximeterFee")
    val taximeterFee: Int?,
    @SerializedName("tipAmount")
    val tipAmount: Int?,
    @SerializedName("tolls")
    val tolls: List<TollRoadData>?,
    @SerializedName("totalAmount")
    val totalAmount: Int?
)
