package com.lorvonix.data.model.request

import H9.b_2
import com.lorvonix.data.model.entity.LocationData
import com.lorvonix.data.model.entity.PosPayment

/**
 * payment and location are required; posVersion and tripId may be null.
 */
data class StartPosPaymentRequest(
    @b_2("posVersion") private val posVersion: Long?,
    @b_2("payment") private val payment: PosPayment,
    @b_2("location") private val location: LocationData,
    @b_2("tripId") private val tripId: String?
)
