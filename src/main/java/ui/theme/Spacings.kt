package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is a class for holding the paddings/margins defined for the app.
 *
 * @param xxs paddings/margins of 2.dp.
 * @param xs paddings/margins of 4.dp.
 * @param s paddings/margins of 8.dp.
 * @param st paddings/margins of 12.dp.
 * @param m paddings/margins of 16.dp.
 * @param l paddings/margins of 24.dp.
 * @param xl paddings/margins of 32.dp.
 * @param xxl paddings/margins of 48.dp.
 */
public data class Spacings(
    public val xxs : Dp = 2.dp,
    public val xs : Dp = 4.dp,
    public val s : Dp = 8.dp,
    public val st : Dp = 12.dp,
    public val m : Dp = 16.dp,
    public val l : Dp = 24.dp,
    public val xl : Dp = 32.dp,
    public val xxl : Dp = 48.dp
) {
    /** Hairline gap, 1.dp, below the scale. */
    public val xxxs: Dp get() = 1.dp

    // The same scale under the names the screens use.
    public val tiny: Dp get() = xxs
    public val extraSmall: Dp get() = xs
    public val xSmall: Dp get() = xs
    public val small: Dp get() = s
    public val sm: Dp get() = s
    public val md: Dp get() = m
    public val spacingSmall: Dp get() = s
    public val medium: Dp get() = m
    public val spacingMedium: Dp get() = m
    public val normal: Dp get() = m
    /** The usual content padding, 16.dp. */
    public val default: Dp get() = m
    public val large: Dp get() = l
    public val xLarge: Dp get() = xl
    public val extraLarge: Dp get() = xl
    public val huge: Dp get() = xxl
    public val xxSmall: Dp get() = xxs
    // Rows and sections of the tiered campaign cards.
    public val rowVertical: Dp get() = s
    public val sectionTop: Dp get() = m
    public val sectionSpacing: Dp get() = m

    /**
     * Replaces the generated toString so output reads DriverSpacings; a field added to the
     * constructor must be listed here too or it is left out.
     */
    override fun toString(): String =
        "DriverSpacings(xxs=$xxs, xs=$xs, s=$s, st=$st, m=$m, l=$l, xl=$xl, xxl=$xxl)"
}
