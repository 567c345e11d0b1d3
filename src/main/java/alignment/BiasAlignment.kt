/*
 * Places content inside available space by bias: each axis takes half of the leftover room and
 * scales it by one plus the bias, so -1 gives zero offset, 0 centers and 1 pushes to the far edge.
 * The main class works on packed Longs for both axes, while Horizontal and Vertical each handle
 * one Int axis. Horizontal bias is mirrored for right-to-left layouts.
 */
package alignment

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class BiasAlignment constructor(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection
    ): Long {
        // Sizes and the result are packed with width/x in the high and height/y in the low 32 bits
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        val centerY = ((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2f
        // In right-to-left layouts the bias is negated, so start (-1) lands on the right edge and
        // end on the left.
        val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
            horizontalBias
        } else {
            -1 * horizontalBias
        }
        // Example: space width 100 and size width 20 give centerX 40, so bias -1 yields 0, bias 0
        // yields 40 and bias 1 yields 80; content wider than the space makes the offset negative.
        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)
        // y is masked to 32 bits so the sign bits of a negative offset do not overwrite x in the
        // high half.
        return (x.roundToInt().toLong() shl 32) or (y.roundToInt().toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BiasAlignment -> false
        // compareTo is used rather than == so that NaN equals NaN and -0f differs from 0f, which
        // keeps equals consistent with Float.hashCode below.
        horizontalBias.compareTo(other.horizontalBias) != 0 -> false
        verticalBias.compareTo(other.verticalBias) != 0 -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class Horizontal(private val bias: Float) : Alignment.HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val centerX = (space - size) / 2f
            val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
                bias
            } else {
                -1 * bias
            }
            // Example: space 50, size 10 and bias 1 in a right-to-left layout resolve to -1, so
            // the result is 0.
            val x = centerX * (1 + resolvedHorizontalBias)
            return x.roundToInt()
        }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is BiasAlignment.Horizontal -> false
            bias.compareTo(other.bias) != 0 -> false
            else -> true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    class Vertical(private val bias: Float) : Alignment.VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size) / 2f
            val y = centerY * (1 + bias)
            return y.roundToInt()
        }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is BiasAlignment.Vertical -> false
            bias.compareTo(other.bias) != 0 -> false
            else -> true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
