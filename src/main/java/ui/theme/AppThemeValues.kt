package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The values AppTheme provides, read as AppTheme.colors, AppTheme.spacings and so on inside its
 * content (the same values as DriverTheme's).
 */
object AppTheme {
    val colors: DriverColors
        @Composable
        @ReadOnlyComposable
        get() = LocalDriverColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val spacings: Spacings
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacings.current

    val cornerRadii: DriverCornerRadiuses
        @Composable
        @ReadOnlyComposable
        get() = LocalCornerRadiuses.current

    val elevations: Elevations
        @Composable
        @ReadOnlyComposable
        get() = LocalElevations.current
}
