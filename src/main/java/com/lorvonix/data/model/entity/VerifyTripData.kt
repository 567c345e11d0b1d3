/*
 * Gson model pairing MessagingInfo, read from the "messaging" key, with a destination
 * LocationAddressData; either may be null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerifyTripData(
    @SerializedName("messaging")
    val messagingInfo: MessagingInfo? = null,

    @SerializedName("destinationLocation")
    val destinationLocation: LocationAddressData? = null
)
