package metrics

import samples.ImageSample

/**
 * Records memory readings from samples; samples with nothing in use give no reading.
 */
class MemoryMonitor {
    val readings = mutableListOf<Long>()

    fun readingFor(sample: ImageSample): Long? = sample.usedBytes.takeIf { it > 0 }
}
