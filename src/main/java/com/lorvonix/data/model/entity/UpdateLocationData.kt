/*
 * Gson-mapped location-update reply: keyed raw JSON events, previous H3 indexes, a request
 * interval and a paging key.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * Only the flag read from JSON key refreshAvail is non-null, and Gson leaves it false when that
 * key is absent.
 */
data class UpdateLocationData(
    @SerializedName("events")
    val events: HashMap<String, JsonElement>?,
    @SerializedName("previousH3Indexes")
    val previousH3Indexes: HashMap<String, String>?,
    @SerializedName("refreshAvail")
    val errorAvailabilityMismatch: Boolean,
    @SerializedName("requestInterval")
    val requestInterval: Long?,
    @SerializedName("lastEvaluatedKey")
    val lastEvaluatedKey: String?
)
