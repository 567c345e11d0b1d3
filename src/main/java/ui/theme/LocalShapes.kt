package ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The corner radii local under the name the screens read shapes by (LocalShapes.current.cornerRadius);
 * it is [LocalCornerRadiuses] itself, so AppTheme's value is what it gives.
 */
public val LocalShapes: ProvidableCompositionLocal<DriverCornerRadiuses>
    get() = LocalCornerRadiuses
