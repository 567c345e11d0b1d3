/*
 * Gson-mapped pair of trips, the active one and the next, each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TripsData(
    @SerializedName("active")
    val active: TripData?,
    @SerializedName("next")
    val next: TripData?
)
