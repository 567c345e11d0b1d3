/*
 * Value holder for one rotary scroll: pixel deltas on both axes, source device id and event
 * uptime, with equality, hashing and text built from all four fields.
 */
package app.keyinput

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long,
) {
    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId
    }

    /**
     * Combines the fields in the same order as equals with the 31 multiplier, so equal events hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return 31 * result + deviceId
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels" +
            ",horizontalScrollPixels=$horizontalScrollPixels" +
            ",uptimeMillis=$uptimeMillis" +
            ",deviceId=$deviceId)"
    }
}
