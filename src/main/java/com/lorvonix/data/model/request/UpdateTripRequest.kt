package com.lorvonix.data.model.request

import H9.b_2

/**
 * Same position fields as UpdateLocationRequest, plus a required trip id and optional counter and
 * verification fields; there is no availability field.
 */
data class UpdateTripRequest(
    @b_2("tripId")
    private val id: String,
    @b_2("lat")
    private val latitude: Double,
    @b_2("lon")
    private val longitude: Double,
    @b_2("velocity")
    private val velocityKph: Int,
    @b_2("bearing")
    private val bearingDegree: Int,
    @b_2("accuracy")
    private val accuracy: Double?,
    @b_2("timeToken")
    private val timeToken: Long,
    @b_2("unfairCancellationCounterStartedAt")
    private val counterStarted: Long?,
    @b_2("canBeVerified")
    private val verifyActivated: Boolean?,
    @b_2("lastEvaluatedKey")
    private val lastEvaluatedKey: String?,
    @b_2("previousH3Indexes")
    private val previousH3Indexes: java.util.HashMap<String, String>?
)
