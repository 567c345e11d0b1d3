package app.ui.common

import androidx.compose.runtime.Composable
import ui.theme.DriverColors
import ui.theme.DriverCornerRadiuses
import ui.theme.LocalDarkFlag
import ui.theme.LocalDriverColors
import ui.theme.LocalShapes
import ui.theme.LocalSpacings
import ui.theme.LocalTypography
import ui.theme.Spacings
import ui.theme.Typography

/**
 * Reads of the current app theme (the values AppTheme provides) for the composables of the
 * screens: dark flag, colours, corner radii, spacings and text styles.
 */
object AppUtils {

    @Composable
    fun isDarkTheme(): Boolean = LocalDarkFlag.current

    @Composable
    fun colors(): DriverColors = LocalDriverColors.current

    @Composable
    fun getColors(): DriverColors = colors()

    @Composable
    fun shapes(): DriverCornerRadiuses = LocalShapes.current

    @Composable
    fun getShapes(): DriverCornerRadiuses = shapes()

    @Composable
    fun spacing(): Spacings = LocalSpacings.current

    @Composable
    fun spacings(): Spacings = spacing()

    @Composable
    fun getSpacings(): Spacings = spacing()

    @Composable
    fun typography(): Typography = LocalTypography.current
}
