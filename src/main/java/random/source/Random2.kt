package random.source

import android.os.Build
import app.random.ThreadLocalRandomSource
import java.io.Serializable

abstract class Random2 {

    /**
     * Returns an int value with at most [bitCount] bits set
     * from the higher bits of the next random bits sequence and zero in the remaining higher bits.
     *
     * The resulting value is uniformly distributed when [bitCount] is fixed.
     *
     * The result is unspecified if [bitCount] is less than 0 or greater than 32.
     */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns the next random `Int` from this random number generator's sequence. */
    abstract fun nextInt(): Int

    /**
     * Returns a pseudorandom `Int` number between the specified [from] (inclusive) and the specified [until] bound (exclusive).
     *
     * @return `Int` between [from] (inclusive) and [until] (exclusive).
     */
    open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from

        // n == Int.MIN_VALUE is a range of 2^31 values, which the power-of-two branch handles with
        // 31 bits.
        return if (n > 0 || n == Int.MIN_VALUE) {
            if (n and -n == n) { // n is a power of 2
                nextBits(n.countTrailingZeroBits()) + from
            } else {
                var bits: Int
                var value: Int
                do {
                    // ushr 1 gives a non-negative value in 0 until 2^31.
                    bits = nextInt() ushr 1
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                value + from
            }
        } else {
            // the range size overflows Int, so draw until a value falls inside the bounds
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd < from || rnd >= until)
            rnd
        }
    }

    /** Returns the next random `Long` from this random number generator's sequence. */
    abstract fun nextLong(): Long

    /** Returns a pseudorandom `Long` number between 3 (inclusive) and 8 (exclusive). */
    open fun nextLongInRange(): Long {
        var bits: Long
        var value: Long
        do {
            // Same rejection as nextInt(from, until): 5 equal buckets mapped to 3..7.
            bits = nextLong() ushr 1
            value = bits % 5L
        } while (bits - value + 4L < 0L)
        return 3L + value
    }


    /** The default random number generator. */
    internal companion object Default : Random2(), Serializable {

        private val Implementation: AbstractRandom

        init {
            // ThreadLocalRandomSource is used from UPSIDE_DOWN_CAKE on, otherwise a per-thread
            // java.util.Random.
            Implementation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ThreadLocalRandomSource()
            } else {
                DefaultRandom()
            }
        }

        override fun nextBits(bitCount: Int): Int = Implementation.nextBits(bitCount)

        override fun nextInt(): Int = Implementation.nextInt()

        /**
         * Returns a pseudorandom `Int` number between zero (inclusive) and the specified [until] bound (exclusive).
         *
         * @return `Int` between zero (inclusive) and [until] (exclusive).
         */
        fun nextInt(until: Int): Int = Implementation.implementation.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = Implementation.nextInt(from, until)

        override fun nextLong(): Long = Implementation.nextLong()

        override fun nextLongInRange(): Long {
            throw NullPointerException()
        }
    }
}

internal fun checkRangeBounds(from: Int, until: Int) {
    // Empty or reversed ranges, e.g. from 5 until 5, throw IllegalArgumentException.
    require(until > from) { boundsErrorMessage(from, until) }
}

internal fun boundsErrorMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}

/**
 * Takes [bitCount] higher bits from this `Int` value and returns them as a new `Int` value
 * with the remaining higher bits zeroed.
 *
 * [bitCount] must be in the range 0..32, otherwise the result is unspecified.
 */
internal fun Int.takeUpperBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount shr 31)
