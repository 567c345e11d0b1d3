package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The base colours that DriverColors starts from (its first six fields), and shortcuts to the
 * colours provided in composition: palette/colors is the CompositionLocal itself, current and
 * localColors read it.
 */
object ColorPalette {
    val background: Color = Color(0xFFFAFBFB)
    val secondaryBackground: Color = Color.White
    val bottomSheetContentOverlay: Color = Color(0x803C444B)
    val bodyText: Color = Color(0xFF3C444B)
    val secondaryText: Color = Color(0xFF7A8699)
    val primaryButtonBackground: Color = Color(0xFFFFC600)

    val palette: ProvidableCompositionLocal<DriverColors>
        get() = LocalDriverColors

    val colors: ProvidableCompositionLocal<DriverColors>
        get() = LocalDriverColors

    val current: DriverColors
        @Composable
        @ReadOnlyComposable
        get() = LocalDriverColors.current

    val localColors: DriverColors
        @Composable
        @ReadOnlyComposable
        get() = LocalDriverColors.current
}

/*
 * The dark theme's replacements for the six base colours, in DriverColors' order (AppTheme passes
 * them positionally): background, secondary background, sheet overlay, body text, secondary text,
 * primary button background.
 */
val DarkPrimary: Color = Color(0xFF202327)
val DarkOnPrimary: Color = Color(0xFF2B2E32)
val DarkBackground: Color = Color(0xCC000000)
val DarkOnBackground: Color = Color(0xFFFBFBFB)
val DarkSuccess: Color = Color(0xFFC2C7D0)
val DarkError: Color = Color(0xFFFFC600)
