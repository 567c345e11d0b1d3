/*
 * Draws a short, centered, rounded bar inside a full-width box, with medium theme spacing above
 * and small spacing below. Its color follows the dark-mode flag. All sizes and colors are read
 * from theme composition locals, so it must run inside a composition that provides them.
 * ThemeHolder wraps it as the default drag handle of StyledSurface's bottom sheet.
 */
package app.ui.chrome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.ColorPalette
import ui.theme.DriverTheme
import ui.theme.LocalSpacings
import ui.theme.spacings
import ui.theme.LocalDarkFlag

object ContentLayout {
    @Composable
    fun renderContent() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalSpacings.spacings.current.m,
                    bottom = LocalSpacings.spacings.current.s
                ),
            contentAlignment = Alignment.Center
        ) {
            // Dark mode gets white and light mode gets neutralTilted900, so the bar stays visible
            // against the sheet background.
            val color = if (LocalDarkFlag.current) {
                ColorPalette.colors.current.white
            } else {
                ColorPalette.colors.current.neutralTilted900
            }
            // The bar is 54 by 4 dp. Its corners use the theme's pill radius, which rounds the
            // ends.
            Box(
                modifier = Modifier
                    .width(54.dp)
                    .height(4.dp)
                    .background(
                        color,
                        RoundedCornerShape(DriverTheme.defaults.current.pill)
                    )
            )
        }
    }
}
