/*
 * Gson model of interval settings; each value is nullable, and the location update intervals sit
 * in their own nested object.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class IntervalData {
    @SerializedName("offerReject")
    var offerReject: Int? = null

    @SerializedName("httpTimeout")
    var httpTimeout: Long? = null

    @SerializedName("logging")
    var logging: Long? = null

    @SerializedName("payCash")
    var payCash: Long? = null

    @SerializedName("locationUpdate")
    var locationUpdate: LocationUpdateIntervalOptionData? = null
}
