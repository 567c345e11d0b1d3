/*
 * Declares the alignment contracts: a two-axis align over packed Long sizes, single-axis
 * horizontal and vertical variants, and preset instances whose biases put -1 at start or top, 0 at
 * center and 1 at end or bottom.
 */
package alignment

import androidx.compose.ui.unit.LayoutDirection

interface Alignment {
    
    /**
     * Returns the offset of size within space; BiasAlignment reads both values and builds the
     * result with width or x in the high 32 bits and height or y in the low 32 bits.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    interface HorizontalAlignment {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    interface VerticalAlignment {
        fun align(size: Int, space: Int): Int
    }

    object Alignments {
        val TopStart = BiasAlignment(-1f, -1f)
        val TopCenter = BiasAlignment(0f, -1f)
        val CenterStart = BiasAlignment(-1f, 0f)
        val Center = BiasAlignment(0f, 0f)
        val CenterEnd = BiasAlignment(1f, 0f)
        val BottomStart = BiasAlignment(-1f, 1f)
        val BottomCenter = BiasAlignment(0f, 1f)
        val BottomEnd = BiasAlignment(1f, 1f)

        val Top = BiasAlignment.Vertical(-1f)
        val CenterVertically = BiasAlignment.Vertical(0f)
        val Start = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally = BiasAlignment.Horizontal(0f)
        val End = BiasAlignment.Horizontal(1f)
    }
    companion object {
        const val NONE = 0
    }
}
