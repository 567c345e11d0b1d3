/*
 * Holds a coordinate pair, mapping the JSON keys lat and lon to named fields.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

data class LiveLocationModel(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
)
