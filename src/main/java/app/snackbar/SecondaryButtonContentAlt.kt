/*
 * Draws the same content as SecondaryButtonContent: the text from its DialogButtonConfig in
 * highlight typography, coloured by contentColor for that config's type.
 */
package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.Text
import ui.theme.LocalTypography

internal class SecondaryButtonContentAlt(private val state: DialogButtonConfig) :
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
