/*
 * Wraps screen content in the app's theme. It picks a dark or default colour set from the dark
 * flag, builds each scale object once, and publishes them, with the flag and UI mode, through
 * composition locals. Inside those it sets up a Material theme and pads the content above the
 * bottom inset.
 */
package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * Read outside AppTheme, this falls back to false.
 */
public val LocalDarkFlag: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Has no usable default: reading it with no AppTheme above throws.
 */
public val LocalUiMode: ProvidableCompositionLocal<Int> = staticCompositionLocalOf { error("") }

@Composable
public fun AppTheme(
    uiMode: Int = 56,
    darkFlag: Boolean = isSystemInDarkTheme(),
    bottomInset: Int = 0,
    content: @Composable () -> Unit
) {
    // Keyed on darkFlag, so the colour set is rebuilt only when the flag flips, not on every
    // recomposition.
    val colors = remember(darkFlag) {
        if (darkFlag) {
            DriverColors(
                DarkPrimary,
                DarkOnPrimary,
                DarkBackground,
                DarkOnBackground,
                DarkSuccess,
                DarkError,
            )
        } else {
            DriverColors()
        }
    }

    // Unkeyed, so each scale object is created once and keeps its identity; since these locals are
    // static, a new instance would recompose all of the content.
    val typography = remember { Typography() }
    val fontSizes = remember { FontSizes() }
    val spacings = remember { Spacings() }
    val cornerRadiuses = remember { DriverCornerRadiuses() }
    val elevations = remember { Elevations() }

    CompositionLocalProvider(
        LocalDarkFlag provides darkFlag,
        LocalUiMode provides uiMode,
        LocalDriverColors provides colors,
        LocalTypography provides typography,
        LocalFontSizes provides fontSizes,
        LocalSpacings provides spacings,
        LocalCornerRadiuses provides cornerRadiuses,
        LocalElevations provides elevations,
    ) {
        // Only secondary and onBackground change; the rest of the colour scheme, and the
        // typography and shapes, come from any enclosing MaterialTheme.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                secondary = colors.primaryButtonBackground,
                onBackground = colors.bodyText
            ),
        ) {
            // The bottom inset (px, the navigation bar's) keeps the content clear of it; text and icons given no colour
            // take the body text colour, as on a Material surface of the theme's background.
            Box(Modifier.padding(bottom = with(LocalDensity.current) { bottomInset.toDp() }), propagateMinConstraints = true) {
                CompositionLocalProvider(LocalContentColor provides colors.bodyText, content = content)
            }
        }
    }
}
