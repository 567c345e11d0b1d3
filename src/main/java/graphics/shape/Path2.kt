/*
 * Declares the path contract that Outline's Generic case stores and PathMeasure2 measures. Callers
 * move, draw lines and quadratic or cubic curves in absolute or relative form, add rects and
 * rounded rects, close contours and combine two paths with op. They can then read bounds,
 * emptiness and the Int fill type.
 */
package graphics.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

/**
 * Interface implemented by paths such as [PathImpl].
 */
interface Path2 {

    val fillType: Int
    val isEmpty: Boolean

    fun reset()
    fun rewind()
    fun op(path1: Path2, path2: Path2, operation: Int): Boolean
    fun lineTo(x: Float, y: Float)
    fun relativeLineTo(dx: Float, dy: Float)
    fun moveTo(x: Float, y: Float)
    fun relativeMoveTo(dx: Float, dy: Float)
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float)
    fun relativeQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    fun relativeCubicTo(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
        dy3: Float
    )

    fun addRoundRect(roundRect: RoundRect)
    fun addRect(rect: Rect)
    fun close()
    fun setFillType(fillType: Int)

    fun getBounds(): Rect
}
