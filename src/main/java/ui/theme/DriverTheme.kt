/*
 * Exposes the Compose theme values through one object whose getters each read a CompositionLocal
 * at the call site, so they work only inside a composable. LocalDriverColors is declared here with
 * a default DriverColors. The other locals are read the same way, and whichever provider is
 * nearest in the tree supplies the value.
 */
package ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Without an enclosing provider, reads get a fresh DriverColors built from its defaults. Because
 * this is a static local, changing the provided value recomposes the whole provided subtree, not
 * only the readers.
 */
val LocalDriverColors = staticCompositionLocalOf { DriverColors() }

/**
 * Entry point of the Compose theme: the values AppTheme provides, read from composition.
 */
object DriverTheme {
    val colors: DriverColors
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalDriverColors.current

    val typography: Typography
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalTypography.current

    val spacings: Spacings
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalSpacings.current

    val cornerRadiuses: DriverCornerRadiuses
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalCornerRadiuses.current

    val fontSizes: FontSizes
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalFontSizes.current

    val elevations: Elevations
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalElevations.current

    /**
     * The corner radii local itself (DriverTheme.defaults.current.pill).
     */
    val defaults: androidx.compose.runtime.ProvidableCompositionLocal<DriverCornerRadiuses>
        get() = LocalCornerRadiuses

    val isDark: Boolean
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalDarkFlag.current

    /**
     * Same flag as isDark: both names return LocalDarkFlag.current.
     */
    val isDarkTheme: Boolean
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalDarkFlag.current
}
