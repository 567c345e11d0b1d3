/*
 * Renders a button label in the palette's button text color, at half alpha when disabled, using
 * the button typography.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.Text
import ui.theme.ColorPalette
import ui.theme.LocalTypography

@Composable
fun RowScope.PrimaryButtonContent(
    text: String,
    enabled: Boolean,
) {
    Text(
        text = text,
        color = if (enabled) ColorPalette.current.buttonText else ColorPalette.current.buttonText.copy(alpha = 0.5f),
        style = LocalTypography.current.button,
    )
}
