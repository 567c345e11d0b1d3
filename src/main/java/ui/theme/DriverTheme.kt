package ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reads with no provider get a default DriverColors. Because the local is static, providing a new
 * value recomposes the whole subtree.
 */
val LocalDriverColors = staticCompositionLocalOf { DriverColors() }
