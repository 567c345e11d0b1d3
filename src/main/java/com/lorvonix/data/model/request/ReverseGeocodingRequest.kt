/*
 * Coordinates go out under the short keys lat and lon, so a latitude of 41.0 becomes "lat": 41.0.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingRequest(
    @SerializedName("lat") val latitude : Double,
    @SerializedName("lon") val longitude : Double
)
