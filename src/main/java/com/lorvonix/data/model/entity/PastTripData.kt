/*
 * Describes one past trip as parsed by Gson; the JSON keys createdAt and bonusFee fill timestamp
 * and bonus, so search by those keys.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PastTripData(
    @SerializedName("tripId") val tripId: String?,
    @SerializedName("createdAt") val timestamp: Long?,
    @SerializedName("tripFee") val tripFee: Int?,
    @SerializedName("bonusFee") val bonus: Int?,
    @SerializedName("cancelledBy") val cancelledBy: String?,
)
