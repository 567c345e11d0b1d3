package com.lorvonix.data.model.request

import H9.b_2

/**
 * Velocity and bearing are Ints, so fractional readings must be converted explicitly. Accuracy,
 * lastEvaluatedKey and previousH3Indexes may be null.
 */
data class UpdateLocationRequest(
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
    @b_2("avail")
    private val availability: Int,
    @b_2("timeToken")
    private val timeToken: Long,
    @b_2("lastEvaluatedKey")
    private val lastEvaluatedKey: String?,
    @b_2("previousH3Indexes")
    private val previousH3Indexes: java.util.HashMap<String, String>?
)
