/*
 * Gson request body for a destination update; the transient id stays readable from Kotlin but Gson
 * does not write it into the JSON.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateDestinationRequest(
    @Transient
    val id: String,
    @SerializedName("destination")
    private val destination: String?,
    @SerializedName("location")
    private val location:com.lorvonix.data.model.entity.LocationData?
)
