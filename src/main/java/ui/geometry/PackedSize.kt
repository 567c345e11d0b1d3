/*
 * Wraps a Long holding two Float bit patterns, width in the upper 32 bits and height in the lower
 * 32, and its companion reads, tests and prints such Longs directly. Equality and hashing compare
 * the raw Long. Reading either side of unspecified throws, and isEmpty and getMinDimension pass
 * that on, while describe checks first and prints Size.Unspecified.
 */
package ui.geometry

import kotlin.math.abs

class PackedSize(val packedValue: Long) {
    override fun equals(other: Any?): Boolean =
        (other is PackedSize) && (packedValue == other.packedValue)

    override fun hashCode(): Int = packedValue.hashCode()

    override fun toString(): String = describe(packedValue)

    companion object {
        const val zero: Int = 0

        val zeroSize: Long = ValidationMessages.pack(0.0f, 0.0f)
        val unspecified: Long = ValidationMessages.pack(Float.NaN, Float.NaN)

        fun areEqual(a: Long, b: Long): Boolean = a == b
        // One decimal, rounded half up, as Compose prints sizes.
        private fun oneDecimal(v: Float): String = (Math.round(v * 10.0) / 10.0).toString()
        fun getHeight(a: Long): Float {
            if (a == unspecified) throw IllegalStateException("Size is unspecified")
            return Float.fromBits((a and 0xFFFFFFFFL).toInt())
        }
        // abs makes the sign irrelevant: width -4 and height 2 give 2.
        fun getMinDimension(a: Long): Float = minOf(abs(getWidth(a)), abs(getHeight(a)))
        fun getWidth(a: Long): Float {
            if (a == unspecified) throw IllegalStateException("Size is unspecified")
            return Float.fromBits((a shr 32).toInt())
        }
        fun isEmpty(a: Long): Boolean = getWidth(a) <= 0f || getHeight(a) <= 0f
        fun describe(a: Long): String =
            if (a != unspecified) {
                "Size(" + oneDecimal(getWidth(a)) + ", " + oneDecimal(getHeight(a)) + ")"
            } else {
                "Size.Unspecified"
            }
    }
}
