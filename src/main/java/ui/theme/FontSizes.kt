/*
 * Holds the app's text size scale in sp, from 10 to 28, plus the aliases screens use.
 */
package ui.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

public data class FontSizes(
    public val xxs: TextUnit = 10.sp,
    public val xs: TextUnit = 12.sp,
    public val s: TextUnit = 14.sp,
    public val st: TextUnit = 16.sp,
    public val m: TextUnit = 18.sp,
    public val l: TextUnit = 20.sp,
    public val xl: TextUnit = 22.sp,
    public val xxl: TextUnit = 24.sp,
    public val xxxl: TextUnit = 28.sp,

) {
    // The same sizes under the names the screens use.
    public val regular: TextUnit get() = st
    /**
     * Aliases are getters, so copy() with a new base size moves them too; for example, subtitle
     * follows m, 18.sp.
     */
    public val subtitle: TextUnit get() = m
    public val headline: TextUnit get() = l
    public val emphasis: TextUnit get() = xxl
    public val small: TextUnit get() = xs
    /**
     * body and bodySize both read s, 14.sp; large duplicates headline at 20.sp.
     */
    public val body: TextUnit get() = s
    public val bodySize: TextUnit get() = s
    public val large: TextUnit get() = l

    override fun toString(): String =
        "DriverFontSizes(xxs=$xxs, xs=$xs, s=$s, st=$st, m=$m, l=$l, xl=$xl, xxl=$xxl, xxxl=$xxxl)"
}
