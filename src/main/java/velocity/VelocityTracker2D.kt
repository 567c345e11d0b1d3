/*
 * Estimates two-dimensional velocity by splitting each packed position into x and y, feeding them
 * to separate axis trackers, and packing the two axis results back into one value.
 */
package velocity

import geometry.OffsetPacking
import input.VelocityPacking
import units.PackedFloats

internal class VelocityTracker2D {
    val xTracker = AxisVelocityTracker()
    val yTracker = AxisVelocityTracker()
    var lastTimestamp: Long = 0
    /**
     * VelocityTrackerUtil uses this as a running accumulated position in its untracked path; it
     * starts unspecified.
     */
    var minimumVelocity: Long = OffsetPacking.unspecified
    fun addPoint(timeMillis: Long, data: Long) {
        xTracker.addSample(timeMillis, OffsetPacking.getX(data))
        yTracker.addSample(timeMillis, OffsetPacking.getY(data))
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        // Both axis limits must be positive, or check throws an IllegalStateException naming the
        // packed value.
        check(PackedFloats.getX(maximumVelocity) > 0f && PackedFloats.getY(maximumVelocity) > 0f) {
            "maximumVelocity should be a positive value. You specified=${PackedFloats.asString(maximumVelocity)}"
        }
        return VelocityPacking.create(
            xTracker.calculateVelocity(PackedFloats.getX(maximumVelocity)),
            yTracker.calculateVelocity(PackedFloats.getY(maximumVelocity))
        )
    }

    /**
     * Clears the samples and timestamp but keeps minimumVelocity, which updateTracker sets itself
     * before resetting.
     */
    fun reset() {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        lastTimestamp = 0L
    }
}
