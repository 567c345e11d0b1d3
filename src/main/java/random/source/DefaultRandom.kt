package random.source

import java.util.Random

/**
 * Random source backed by a per-thread [Random] instance.
 */
internal class DefaultRandom : AbstractRandom() {
    private val threadRandom = object : ThreadLocal<Random>() {
        // Each thread gets its own Random on first use, so threads never share one seed.
        override fun initialValue(): Random = Random()
    }

    override val implementation: Random
        get() = threadRandom.get()
}
