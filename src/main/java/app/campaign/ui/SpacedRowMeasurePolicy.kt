/*
 * Measures every child with the incoming constraints, then either places all of them side by side
 * or switches to a wrapped arrangement. The layout always reports constraints.maxWidth as its
 * width; its height depends on the arrangement chosen.
 */
package app.campaign.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Places two labels and an optional trailing item in one row; when that row is wider
// than the constraints, the items wrap onto further lines.
class SpacedRowMeasurePolicy(private val spacing: Int) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints,
    ): MeasureResult {
        // Children are measured at the full constraints, so each may be as wide as the whole
        // layout.
        val placeables = measurables.map { it.measure(constraints) }
        val labelPlaceables = placeables.take(2)

        val trailingWidth = if (placeables.size == 3) placeables.last().width else 0
        val trailingHeight = if (placeables.size == 3) placeables.last().height else 0

        // Needed width is both labels plus one gap, and with a trailing item another gap and its
        // width; e.g. 100 + 80 + 42 + 42 + 120 = 384px, which wraps when maxWidth is 360.
        var rowWidth = labelPlaceables.sumOf { it.width } + spacing
        if (placeables.size == 3) {
            rowWidth = rowWidth + spacing + trailingWidth
        }
        val height = placeables.maxOf { it.height }
        val layoutHeight = if (rowWidth <= constraints.maxWidth) {
            height
        } else if (placeables.size == 3) {
            // Wrapped with a trailing item: the labels share the first line and the trailing item
            // sits one gap below the taller label.
            labelPlaceables.maxOf { it.height } + spacing + trailingHeight
        } else {
            labelPlaceables.sumOf { it.height } + spacing
        }

        return layout(
            constraints.maxWidth,
            layoutHeight,
            emptyMap(),
        ) {
            if (rowWidth <= constraints.maxWidth) {
                var x = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x, (height - placeable.height) / 2)
                    x += placeable.width + spacing
                }
            } else if (placeables.size == 3) {
                placeables[0].placeRelative(0, 0)
                placeables[1].placeRelative(placeables[0].width + spacing, 0)
                // The trailing item is right-aligned on its own line.
                placeables[2].placeRelative(constraints.maxWidth - trailingWidth, labelPlaceables.maxOf { it.height } + spacing)
            } else {
                // Without a trailing item the labels are stacked, one gap apart.
                var y = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(0, y)
                    y += placeable.height + spacing
                }
            }
        }
    }
}
