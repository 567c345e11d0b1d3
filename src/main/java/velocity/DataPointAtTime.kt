/*
 * Mutable pair of a timestamp and a float sample value.
 */
package velocity

data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float
)
