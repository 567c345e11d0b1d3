/*
 * Draws the same content as PrimaryButtonContent: the configured text, highlight typography and
 * the colour contentColor gives for the configured type.
 */
package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.Text
import ui.theme.LocalTypography

internal class SecondaryButtonContent(private val state: DialogButtonConfig) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = state.text,
            color = contentColor(type = state.type),
            style = LocalTypography.current.highlight,
        )
    }
}
