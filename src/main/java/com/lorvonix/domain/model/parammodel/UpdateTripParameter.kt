/*
 * Carries one trip update: a position fix with velocity, bearing and optional accuracy, optional
 * counter and verify fields, and optional pagination state made of lastEvaluatedKey and the
 * previousH3Indexes map. withPagination builds the next request from an existing one by swapping
 * in new pagination values. equals, hashCode and toString are written out by hand over all ten
 * fields.
 */
package com.lorvonix.domain.model.parammodel

import java.util.HashMap

class UpdateTripParameter(
    val tripId: String,
    var latitude: Double,
    var longitude: Double,
    var velocity: Float,
    var bearing: Float,
    val accuracy: Double?,
    val counterStarted: Long?,
    val verifyActivated: Boolean?,
    val lastEvaluatedKey: String?,
    val previousH3Indexes: HashMap<String, String>?
) {
    companion object {
        /**
         * Copies the eight non-pagination fields from original as they are at call time, so later
         * changes to original's var fields do not reach the result. The given map reference is
         * stored as is, not copied.
         */
        @JvmStatic
        fun withPagination(
            original: UpdateTripParameter,
            lastEvaluatedKey: String?,
            previousH3Indexes: HashMap<String, String>?
        ): UpdateTripParameter {
            return UpdateTripParameter(
                tripId = original.tripId,
                latitude = original.latitude,
                longitude = original.longitude,
                velocity = original.velocity,
                bearing = original.bearing,
                accuracy = original.accuracy,
                counterStarted = original.counterStarted,
                verifyActivated = original.verifyActivated,
                lastEvaluatedKey = lastEvaluatedKey,
                previousH3Indexes = previousH3Indexes
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateTripParameter) return false

        if (tripId != other.tripId) return false
        // Uses compareTo rather than == on the floating fields, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches the bit-based Double and Float hashCode used below, so equal
        // objects always hash alike.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (velocity.compareTo(other.velocity) != 0) return false
        if (bearing.compareTo(other.bearing) != 0) return false
        // The cast turns this into an equals call on boxed Doubles, which also treats NaN as equal
        // and keeps 0.0 and -0.0 apart.
        if ((accuracy as Any?) != other.accuracy) return false
        if (counterStarted != other.counterStarted) return false
        if (verifyActivated != other.verifyActivated) return false
        if (lastEvaluatedKey != other.lastEvaluatedKey) return false
        if (previousH3Indexes != other.previousH3Indexes) return false

        return true
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 step, letting Int overflow wrap.
     * Kotlin's hashCode on a null Double, Long or Boolean gives 0, the same as the explicit ?: 0
     * on the last two fields.
     */
    override fun hashCode(): Int {
        var result = tripId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + velocity.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + counterStarted.hashCode()
        result = 31 * result + verifyActivated.hashCode()
        result = 31 * result + (lastEvaluatedKey?.hashCode() ?: 0)
        result = 31 * result + (previousH3Indexes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateTripParameter(tripId=" + tripId + ", latitude=" + latitude + ", longitude=" + longitude +
            ", velocity=" + velocity + ", bearing=" + bearing + ", accuracy=" + accuracy + ", counterStarted=" +
            counterStarted + ", verifyActivated=" + verifyActivated + ", lastEvaluatedKey=" + lastEvaluatedKey +
            ", previousH3Indexes=" + previousH3Indexes + ")"
    }
}
