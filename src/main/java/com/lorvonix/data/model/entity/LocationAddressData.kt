/*
 * Gson model of a location with coordinates read from lat and lon keys, an address text and
 * duration and distance values, all nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class LocationAddressData {
    @SerializedName("lat")
    var latitude: Double? = null

    @SerializedName("lon")
    var longitude: Double? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("duration")
    var duration: Double? = null

    @SerializedName("distance")
    var distance: Double? = null
}
