/*
 * Gson model of a point whose latitude and longitude come from full-name keys, unlike the lat and
 * lon keys in LocationAddressData.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class LocationData(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
