/*
 * Sends a coordinate pair through Gson under the short keys "lat" and "lon".
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class AvailableRequest(

    @field:SerializedName("lat")
    private val latitude: Double,

    @field:SerializedName("lon")
    private val longitude: Double
) {
}
