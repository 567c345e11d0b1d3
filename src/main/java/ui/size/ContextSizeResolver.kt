/*
 * Resolves a square size from the display and compares equal when built on an equal Context.
 */
package ui.size

import android.content.Context
import kotlin.math.max

/**
 * Resolves a square size from the larger side of the display.
 */
class ContextSizeResolver(private val context: Context) : SizeResolver {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override suspend fun resolve(): Size {
        val displayMetrics = context.resources.displayMetrics
        // For example, 1080 × 2340 gives Px(2340) for both sides; a zero result would fail the
        // positive check in Px.
        val maxSize: Int =
            max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Px(maxSize)
        return Size(dimension, dimension)
    }
}
