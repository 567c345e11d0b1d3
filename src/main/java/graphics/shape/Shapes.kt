package graphics.shape

import androidx.compose.ui.geometry.Offset
import geometry.Rects
import alignment.Density
import androidx.compose.ui.unit.LayoutDirection

object Shapes {

    /** Instance of a [Shape] that results in a rectangular clipped region. */
    @JvmField
    val instance: Shape = RectangleShape

    /**
     * A shape describing the rectangle.
     */
    private object RectangleShape : Shape {
        /**
         * The outline always starts at the origin and spans size. layoutDirection and density are
         * ignored.
         */
        override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Rectangle(Rects.create(Offset.ZERO, size))
        override fun toString(): String = "RectangleShape"
    }
}
