/*
 * Gson-mapped trip-update reply: the trip id, keyed raw JSON events, previous H3 indexes, duration
 * models for the active and next trips, a paging key, a request interval and a counter start time.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.lorvonix.data.model.event.DurationModel

/**
 * The id read from tripId is the one field typed non-null, and canBeVerified is read into
 * verifyActivated.
 */
data class UpdateTripData(
    @SerializedName("tripId")
    val id: String,
    @SerializedName("events")
    val events: HashMap<String, JsonElement>?,
    @SerializedName("previousH3Indexes")
    val previousH3Indexes: HashMap<String, String>?,
    @SerializedName("activeTrip")
    val activeTrip: DurationModel?,
    @SerializedName("nextTrip")
    val nextTrip: DurationModel?,
    @SerializedName("lastEvaluatedKey")
    val lastEvaluatedKey: String?,
    @SerializedName("requestInterval")
    val requestInterval: Long?,
    @SerializedName("counterStartedAt")
    val counterStartedAt: Long?,
    @SerializedName("canBeVerified")
    val verifyActivated: Boolean?
)
