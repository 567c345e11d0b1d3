package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * pill is larger than half the height of typical components, so rounded shapes clamp it into fully
 * rounded ends.
 */
data class DriverCornerRadiuses(
    val xs: Dp = 4.dp,
    val s: Dp = 8.dp,
    val m: Dp = 16.dp,
    val pill: Dp = 200.dp,
) {
    // The same radii under the names the screens use.
    val extraSmall: Dp get() = xs
    val small: Dp get() = s
    val medium: Dp get() = m
    val big: Dp get() = pill
    /** The radius of cards and outlined panels. */
    val cornerRadius: Dp get() = m
    /** The filter tabs of the tiered campaign list: fully rounded ends. */
    val large: Dp get() = pill
    val bannerCorner: Dp get() = s
    val indicatorCorner: Dp get() = xs
    /** The tier label chips of a joined campaign. */
    val field: Dp get() = s
    /** The Compose dialog card and its side-by-side buttons. */
    val cardRadius: Dp get() = m
}
