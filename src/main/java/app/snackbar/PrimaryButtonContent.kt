/*
 * Supplies a button's row content as a composable function object, drawing the configured text in
 * the theme's highlight style with the colour contentColor gives for the configured type.
 */
package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.Text
import ui.theme.LocalTypography

internal class PrimaryButtonContent(private val state: DialogButtonConfig) :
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
