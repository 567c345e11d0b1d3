package graphics.shape

import core.PathFactory
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

/**
 * Return type that covers the three types of geometry an Outline can be: Rectangle, Rounded-Rectangle, or
 * any other arbitrary generic path
 */
sealed class Outline {
    /**
     * Rectangle defined by a [Rect].
     *
     * @param rect A rectangle that represents the bounds of the shape
     */
    class Rectangle(val rect: Rect) : Outline() {
        /**
         * Two rectangles are equal exactly when their rects are equal, and the hash follows the
         * same rect.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Rectangle) return false

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }

    /**
     * Rounded Rectangle defined by a [RoundRect].
     *
     * @param roundRect The [RoundRect] represents the geometry for the [Rounded] instance.
     */
    class Rounded(val roundRect: RoundRect) : Outline() {
        val path: PathImpl? // null when all four corners share the same radii

        init {
            val bottomLeft = roundRect.bottomLeftRadius
            val bottomRight = roundRect.bottomRightRadius
            val topLeft = roundRect.topLeftRadius
            val topRight = roundRect.topRightRadius
            // x and y radii are compared separately, so four equal elliptical corners still count
            // as uniform and leave path null.
            val sameX = CornerRadius.getX(bottomLeft) == CornerRadius.getX(bottomRight) &&
                CornerRadius.getX(bottomRight) == CornerRadius.getX(topRight) &&
                CornerRadius.getX(topRight) == CornerRadius.getX(topLeft)
            val sameY = CornerRadius.getY(bottomLeft) == CornerRadius.getY(bottomRight) &&
                CornerRadius.getY(bottomRight) == CornerRadius.getY(topRight) &&
                CornerRadius.getY(topRight) == CornerRadius.getY(topLeft)
            path = if (sameX && sameY) {
                null
            } else {
                PathFactory.newPath().apply {
                    addRoundRect(roundRect)
                }
            }
        }

        /**
         * Equality uses only roundRect. path is derived from it, so equal roundRects always agree
         * on path.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Rounded) return false

            if (roundRect != other.roundRect) return false

            return true
        }

        override fun hashCode(): Int {
            return roundRect.hashCode()
        }
    }

    /**
     * Arbitrary [Outline] defined by a [Path2].
     *
     * @param path The path defining the [Generic]
     */
    class Generic(path: PathImpl) : Outline() {
        /**
         * The constructor takes a PathImpl but exposes it only through the Path2 interface.
         */
        val path: Path2 = path

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Generic) return false

            if (path != other.path) return false

            return true
        }

        override fun hashCode(): Int {
            return path.hashCode()
        }
    }
}
