package random.source

import java.util.Random

/**
 * Base for Random implementation based on wrapping Java Random instance.
 */
internal abstract class AbstractRandom : Random2() {
    abstract val implementation: Random

    /**
     * Uses the high bits of one nextInt call and discards the low ones.
     */
    override fun nextBits(bitCount: Int): Int =
        implementation.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int =
        implementation.nextInt()

    override fun nextLong(): Long =
        implementation.nextLong()
}
