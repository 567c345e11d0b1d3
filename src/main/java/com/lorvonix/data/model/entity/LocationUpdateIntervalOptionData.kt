/*
 * Gson model of location update intervals, one nullable Long per case; IntervalData nests it under
 * the locationUpdate key.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class LocationUpdateIntervalOptionData {
    @SerializedName("evneVo")
    var evneVo: Long? = null

    @SerializedName("onTrip")
    var onTrip: Long? = null

    @SerializedName("available")
    var available: Long? = null

    @SerializedName("unavailable")
    var unavailable: Long? = null
}
