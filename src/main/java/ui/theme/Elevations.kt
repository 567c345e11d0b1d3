/*
 * Holds the app's elevation steps in dp, from 0 to 20, plus one alias used by components.
 */
package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public data class Elevations(
    public val level0: Dp = 0.dp,
    public val level1: Dp = 1.dp,
    public val level2: Dp = 3.dp,
    public val level3: Dp = 6.dp,
    public val level4: Dp = 8.dp,
    public val level5: Dp = 20.dp
) {
    // The lowest raised step under the name the components use.
    public val xs: Dp get() = level1

    /**
     * Leaves out the xs alias, which is a getter, not a constructor property.
     */
    override fun toString(): String =
        "DriverElevations(level0=$level0, level1=$level1, level2=$level2, level3=$level3, level4=$level4, level5=$level5)"
}
