/*
 * POS payment start body: required payment and location objects plus an optional posVersion and an
 * optional tripId, each under the JSON key of the same name.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.entity.PosPayment

data class StartPosPaymentRequest(
    @SerializedName("posVersion") private val posVersion: Long?,
    @SerializedName("payment") private val payment: PosPayment,
    @SerializedName("location") private val location: LocationData,
    @SerializedName("tripId") private val tripId: String?
)
