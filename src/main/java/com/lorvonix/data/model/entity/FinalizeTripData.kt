/*
 * Gson model of trip finalization values; a plain class whose four fields default to null, so
 * missing JSON keys stay null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class FinalizeTripData(
    @SerializedName("forceCashInterval") val forceCashInterval: Int? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("serviceFee") val serviceFee: Int? = null,
    @SerializedName("tipAmount") val tipAmount: Int? = null
)
