package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/*
 * Function-style reads of the theme values AppTheme provides (same values as DriverTheme's).
 */

@Composable
@ReadOnlyComposable
fun appColors(): DriverColors = LocalDriverColors.current

@Composable
@ReadOnlyComposable
fun appTypography(): Typography = LocalTypography.current

@Composable
@ReadOnlyComposable
fun appFontSizes(): FontSizes = LocalFontSizes.current

@Composable
@ReadOnlyComposable
fun appDimens(): Spacings = LocalSpacings.current
