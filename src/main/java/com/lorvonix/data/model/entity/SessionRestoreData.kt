/*
 * Bundles nullable driver status and trips data parsed from one JSON object.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SessionRestoreData(
    @SerializedName("driver") val driver: DriverStatusData?,
    @SerializedName("trips") val trips: TripsData?
)
