/*
 * Pairs a size count with a list of past trips, both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class PastTripsData(
    @SerializedName("size") val size: Int?,
    @SerializedName("trips") val trips: List<PastTripData>?
)
