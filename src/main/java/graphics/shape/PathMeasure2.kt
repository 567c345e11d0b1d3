package graphics.shape

/**
 * Common interface for measurement (and sampling) of a [Path2].
 */
interface PathMeasure2 {
    fun setPath(path: Path2)
    /**
     * The segment is written into the caller-supplied destination path and not returned.
     */
    fun getSegment(
        startDistance: Float,
        stopDistance: Float,
        destination: Path2
    ): Boolean
    fun getLength(): Float
}
