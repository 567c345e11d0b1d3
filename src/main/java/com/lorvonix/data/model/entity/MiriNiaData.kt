/*
 * Gson-mapped response model carrying a status, remaining-count data, a warning message, an expiry
 * time, zones and a new-feature flag, with every field nullable so absent keys become null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class MiriNiaData(
    @SerializedName("status") val status: String?,
    @SerializedName("remaining") val remaining: MiriNiaRemainingData?,
    @SerializedName("message") val message: TripPreferencesWarningMessageData?,
    @SerializedName("expiredAt") val expiredAt: Long?,
    @SerializedName("zones") val zones: List<com.lorvonix.data.model.entity.ZoneData>?,
    @SerializedName("selectedZones") val selectedZoneIds: List<String>?,
    @SerializedName("remaningMs") val remainingMilliSeconds: Long?,
    @SerializedName("newFeature") val isNewFeature: Boolean?
)
