/*
 * Request body for voiding a POS payment: payment token, POS version number and an optional
 * location.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.LocationData

data class VoidPosPaymentRequest(
    val paymentToken: String,
    @SerializedName("posVersion") val posVersion: Long,
    @SerializedName("location") val location: LocationData?
)
