/*
 * Rejection body: id is @Transient, so Gson sends only denyReason.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class RejectTripRequest(
    @Transient val id: String,
    @SerializedName("denyReason") private val denyReason: String
)
