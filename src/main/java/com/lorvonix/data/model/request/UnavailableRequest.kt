/*
 * Position body sending latitude and longitude under the keys lat and lon.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class UnavailableRequest (
    @SerializedName("lat") private val latitude: Double,
    @SerializedName("lon") private val longitude: Double
)
