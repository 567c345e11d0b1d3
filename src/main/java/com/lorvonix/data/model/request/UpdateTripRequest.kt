/*
 * Gson request body reporting position during a trip, keyed by tripId; it carries the same lat,
 * lon, velocity, bearing, accuracy, timeToken, lastEvaluatedKey and previousH3Indexes keys as
 * UpdateLocationRequest but has no availability.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names id, counterStarted and verifyActivated map to the JSON keys tripId,
 * unfairCancellationCounterStartedAt and canBeVerified, so search by the JSON key when tracing a
 * server field.
 */
data class UpdateTripRequest(
    @SerializedName("tripId")
    private val id: String,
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
    @SerializedName("timeToken")
    private val timeToken: Long,
    @SerializedName("unfairCancellationCounterStartedAt")
    private val counterStarted: Long?,
    @SerializedName("canBeVerified")
    private val verifyActivated: Boolean?,
    @SerializedName("lastEvaluatedKey")
    private val lastEvaluatedKey: String?,
    @SerializedName("previousH3Indexes")
    private val previousH3Indexes: java.util.HashMap<String, String>?
)
