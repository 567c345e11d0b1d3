package ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Readers outside AppTheme get a default DriverCornerRadiuses(); changing the value recomposes
 * everything below the provider.
 */
public val LocalCornerRadiuses: ProvidableCompositionLocal<DriverCornerRadiuses> =
    staticCompositionLocalOf { DriverCornerRadiuses() }
