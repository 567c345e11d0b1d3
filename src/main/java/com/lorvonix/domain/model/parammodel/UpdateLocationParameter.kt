/*
 * Carries one location sample with availability, plus optional paging state that the companion can
 * attach to an existing sample without changing its readings.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.data.model.event.StatusType

data class UpdateLocationParameter(val latitude: Double, val longitude: Double, val velocity: Float, val bearing: Float, val accuracy: Double?, val availability: StatusType, val lastEvaluatedKey: String?, val previousH3Indexes: HashMap<String, String>?) {
    /**
     * Starts a sample with no last evaluated key and no previous H3 indexes, both set to null.
     */
    constructor(latitude: Double, longitude: Double, velocity: Float, bearing: Float, accuracy: Double?, availability: StatusType) : this(
        latitude,
        longitude,
        velocity,
        bearing,
        accuracy,
        availability,
        null,
        null
    )

    companion object {
        // Copies every reading and the availability from parameter, then sets both paging fields
        // to the arguments, so passing null clears them.
        fun copyWithLastKey(
            parameter: UpdateLocationParameter,
            lastEvaluatedKey: String?,
            previousH3Indexes: java.util.HashMap<String, String>?
        ): UpdateLocationParameter {
            return UpdateLocationParameter(
                parameter.latitude,
                parameter.longitude,
                parameter.velocity,
                parameter.bearing,
                parameter.accuracy,
                parameter.availability,
                lastEvaluatedKey, previousH3Indexes
            )
        }
    }
}
