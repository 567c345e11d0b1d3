package ui.size

/**
 * A 2D size.
 *
 * @param width The width along the x-axis.
 * @param height The height along the y-axis.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
