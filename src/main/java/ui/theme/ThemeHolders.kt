package ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/*
 * The theme locals under the holder names the screens read them by (LocalSpacings.spacings.current,
 * like ColorPalette.colors): each is the CompositionLocal itself.
 */

val ProvidableCompositionLocal<Spacings>.spacings: ProvidableCompositionLocal<Spacings>
    get() = this

val ProvidableCompositionLocal<Elevations>.elevations: ProvidableCompositionLocal<Elevations>
    get() = this

val ProvidableCompositionLocal<Typography>.typography: ProvidableCompositionLocal<Typography>
    get() = this
