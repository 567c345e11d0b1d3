package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * True while the dark theme is shown (the [LocalDarkFlag] the app theme provides).
 */
@Composable
@ReadOnlyComposable
fun isDarkTheme(): Boolean = LocalDarkFlag.current
