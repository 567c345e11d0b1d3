/*
 * Gson model bundling call and destination LocationAddressData with a LiveLocationModel from the
 * event package.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

import com.lorvonix.data.model.event.LiveLocationModel

class LocationsData {
    /**
     * These val fields still get filled, since Gson sets fields reflectively after construction.
     */
    @SerializedName("call")
    val call: LocationAddressData? = null

    @SerializedName("destination")
    val destination: LocationAddressData? = null

    @SerializedName("riderLiveLocation")
    val riderLiveLocation: LiveLocationModel? = null
}
