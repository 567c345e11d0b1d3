/*
 * Feeds pointer events into a VelocityTracker2D and fits polynomials to samples by least squares.
 * updateTracker picks one of two paths from the shared trackingEnabled state: one adds raw
 * positions and resets the tracker on a late release, and the other rebuilds positions by summing
 * movement deltas onto an accumulator stored in the tracker. solvePolynomialFit orthonormalises
 * the powers of x with Gram-Schmidt, then solves the resulting triangular system by back
 * substitution, using dotProduct for every inner product.
 */
package velocity

import events.isPressEnd
import events.isPressStart
import geometry.OffsetPacking
import pointer.PointerInput
import snapshot.StructuralEquality
import state.StreamUtils
import kotlin.math.sqrt

internal object VelocityTrackerUtil {
    /**
     * Observable state shared by all callers; while false, the accumulated-delta path below runs.
     */
    val trackingEnabled = StreamUtils.mutableStateOf(false, StructuralEquality.INSTANCE)

    fun updateTracker(tracker: VelocityTracker2D, event: PointerInput) {
        if (trackingEnabled.value) {
            if (event.isPressStart) tracker.reset()
            val eventTimeMillis = event.eventTime
            if (!event.isPressEnd) {
                // Historical samples first, then the current one
                for (change in event.changes ?: emptyList()) {
                    tracker.addPoint(timeMillis = change.eventTime, data = change.rawPosition)
                }
                tracker.addPoint(timeMillis = eventTimeMillis, data = event.position)
            }

            // Reset on release when more than 40ms passed since the previous event
            if (event.isPressEnd && eventTimeMillis - tracker.lastTimestamp > 40) tracker.reset()
            // The timestamp is updated on every event, release included, so the 40 ms test
            // compares against the event just before. Example: last event at 1000, release at
            // 1050, gap 50 > 40, so the tracker resets.
            tracker.lastTimestamp = eventTimeMillis
        } else {
            val pressStart = event.isPressStart
            val currentOffset = event.offset
            if (pressStart) {
                // On press, the accumulator restarts at the event's offset before the samples are
                // cleared.
                tracker.minimumVelocity = currentOffset
                tracker.reset()
            }
            var lastPosition = event.startPosition
            for (change in (event.changes ?: emptyList())) {
                // Each change adds its movement since the previous position, so with start (0,0),
                // change (3,4) and an accumulator at (10,10), the sample becomes (13,14).
                tracker.minimumVelocity = OffsetPacking.plus(tracker.minimumVelocity, OffsetPacking.minus(change.position, lastPosition))
                tracker.addPoint(change.eventTime, tracker.minimumVelocity)
                lastPosition = change.position
            }
            // The final step adds the movement from the last change to the event's current offset.
            tracker.minimumVelocity = OffsetPacking.plus(tracker.minimumVelocity, OffsetPacking.minus(currentOffset, lastPosition))
            tracker.addPoint(event.eventTime, tracker.minimumVelocity)
        }
    }

    /**
     * v2 must be at least as long as v1, since only v1's indices are iterated.
     */
    fun dotProduct(v1: FloatArray, v2: FloatArray): Float {
        var product = 0f
        for (i in v1.indices) product += v1[i] * v2[i]
        return product
    }

    fun solvePolynomialFit(x: FloatArray, y: FloatArray, sampleCount: Int, result: FloatArray) {
        // Zero samples throw IllegalArgumentException.
        sampleCount != 0 || throw IllegalArgumentException("At least one point must be provided")
        // Quadratic fit, reduced when there are too few samples
        val degreeLimited = if (2 >= sampleCount) sampleCount - 1 else 2
        // Row j holds x raised to the power j for each sample, so row 0 is all ones.
        val vmatrix = Array(degreeLimited + 1) { FloatArray(sampleCount) }

        for (rows in 0 until sampleCount) {
            vmatrix[0][rows] = 1.0f
            for (cols in 1..degreeLimited) vmatrix[cols][rows] = vmatrix[cols - 1][rows] * x[rows]
        }

        val orthoVectors = Array(degreeLimited + 1) { FloatArray(sampleCount) }
        val coefficients = Array(degreeLimited + 1) { FloatArray(degreeLimited + 1) }
        for (orthogonal in 0..degreeLimited) {
            val vector = orthoVectors[orthogonal]
            val source = vmatrix[orthogonal]
            for (i in 0 until sampleCount) vector[i] = source[i]
            // Subtracts the projection onto each earlier orthonormal vector, leaving only the part
            // orthogonal to them.
            for (i in 0 until orthogonal) {
                val basisVector = orthoVectors[i]
                val dotProduct = dotProduct(vector, basisVector)
                for (component in 0 until sampleCount) vector[component] -= basisVector[component] * dotProduct
            }

            val norm = sqrt(dotProduct(vector, vector)).toDouble().toFloat()
            // A near-zero norm throws, so duplicate x values can make the fit fail.
            if (norm < 1e-6f) {
                // basis vectors are linearly dependent or zero so no solution
                throw IllegalArgumentException(MathSingularMatrixMessage)
            }

            val invNorm = 1.0f / norm
            for (j in 0 until sampleCount) vector[j] *= invNorm
            val coeff = coefficients[orthogonal]
            // Entries below the diagonal are zero, so coefficients form an upper-triangular
            // matrix.
            for (j in 0..degreeLimited) {
                coeff[j] = if (j < orthogonal) 0.0f
                else dotProduct(vector, vmatrix[j])
            }
        }

        // Back substitution runs from the highest degree down; result[k] becomes the coefficient
        // of x to the power k, so result needs at least degree plus one slots.
        for (max in degreeLimited downTo 0) {
            result[max] = dotProduct(orthoVectors[max], y)
            for (i in degreeLimited downTo max + 1) result[max] -= coefficients[max][i] * result[i]
            result[max] /= coefficients[max][max]
        }
    }

    private const val MathSingularMatrixMessage = "Vectors are linearly dependent or zero so no solution. TODO(devuser), actually determine what this means"
}
