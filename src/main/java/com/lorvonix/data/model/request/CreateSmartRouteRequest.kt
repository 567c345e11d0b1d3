/*
 * Wraps one LocationData value under the key "location" to create a smart route.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.LocationData

data class CreateSmartRouteRequest(
    @field:SerializedName("location") private val location: LocationData
)
