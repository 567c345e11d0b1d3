package app.ui.common

import androidx.compose.runtime.Composable
import ui.theme.DriverColors
import ui.theme.DriverCornerRadiuses
import ui.theme.LocalCornerRadiuses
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

    /** Text colours (label ...) are read from the same colour set. */
    @Composable
    fun textColors(): DriverColors = colors()

    @Composable
    fun radii(): DriverCornerRadiuses = shapes()

    // The same reads as properties, as the dialog body (app.snackbar.DialogContents) writes them.
    val isDarkTheme: Boolean
        @Composable @JvmName("isDarkThemeValue") get() = LocalDarkFlag.current

    val colors: DriverColors
        @Composable @JvmName("colorsValue") get() = LocalDriverColors.current

    val cornerRadiuses: DriverCornerRadiuses
        @Composable get() = LocalCornerRadiuses.current

    val spacings: Spacings
        @Composable @JvmName("spacingsValue") get() = LocalSpacings.current

    val typography: Typography
        @Composable get() = LocalTypography.current
}
