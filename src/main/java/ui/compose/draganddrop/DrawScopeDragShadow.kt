package ui.compose.draganddrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * [View.DragShadowBuilder] implementation that relies on [DrawScope] to provide the drag shadow.
 *
 * @param density the [Density] to use for the shadow
 * @param size the [Size] of the drag shadow
 * @param drawBlock the [DrawScope] block that will be invoked to draw the shadow
 */
internal class DrawScopeDragShadow(
    private val density: Density,
    private val size: Size,
    private val drawBlock: DrawScope.() -> Unit
) : View.DragShadowBuilder() {
    override fun onDrawShadow(canvas: Canvas) {
        // A fresh scope wraps the platform canvas on each draw, and layout direction is always
        // left-to-right.
        val drawScope = CanvasDrawScope()
        drawScope.draw(
            density = density,
            layoutDirection = LayoutDirection.Ltr,
            canvas = ComposeCanvas(canvas),
            size = size,
            block = drawBlock
        )
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // The size is in pixels. The trip through Dp and roundToPx yields whole pixels, e.g. a
        // width of 100.4 becomes 100.
        outShadowSize.set(
            with(density) { size.width.toDp().roundToPx() },
            with(density) { size.height.toDp().roundToPx() }
        )
        // The touch point sits at the centre of the shadow.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
