/*
 * Gson request body carrying latitude and longitude for trip verification; the transient id is
 * kept out of the JSON.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class VerifyTripRequest(
    @Transient
    val id: String,
    @SerializedName("latitude")
    private val latitude: Double,
    @SerializedName("longitude")
    private val longitude: Double
)
