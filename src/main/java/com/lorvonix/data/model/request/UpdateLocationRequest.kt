/*
 * Gson request body reporting one position sample; several Kotlin names differ from their JSON
 * keys, such as latitude to lat, longitude to lon, velocityKph to velocity, bearingDegree to
 * bearing and availability to avail.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The nullable accuracy, lastEvaluatedKey and previousH3Indexes are dropped from the JSON when
 * null under Gson's default settings, while all other fields are always written.
 */
data class UpdateLocationRequest(
    @SerializedName("lat")
    private val latitude: Double,
    @SerializedName("lon")
    private val longitude: Double,
    @SerializedName("velocity")
    private val velocityKph: Int,
    @SerializedName("bearing")
    private val bearingDegree: Int,
    @SerializedName("accuracy")
    private val accuracy: Double?,
    @SerializedName("avail")
    private val availability: Int,
    @SerializedName("timeToken")
    private val timeToken: Long,
    @SerializedName("lastEvaluatedKey")
    private val lastEvaluatedKey: String?,
    @SerializedName("previousH3Indexes")
    private val previousH3Indexes: java.util.HashMap<String, String>?
)
