/*
 * Keeps ContentLayout's handle bar as a composable lambda, the default dragHandle for
 * StyledSurface.
 */
package app.ui.chrome

import androidx.compose.runtime.Composable

object ThemeHolder {
    val theme: @Composable () -> Unit = {
        ContentLayout.renderContent()
    }
}
