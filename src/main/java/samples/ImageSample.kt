package samples

/**
 * One measured sample: when it was taken and the bytes in use then.
 */
class ImageSample(val timeMillis: Long, val usedBytes: Long)
