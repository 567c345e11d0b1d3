package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.TslText
import ui.theme.LocalTypography

/**
 * Draws the primary button label, coloured by the configured button type and set in the highlight
 * style.
 */
internal class PrimaryButtonContent(private val state: DialogButtonConfig) :
    @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        TslText(
            text = state.text,
            color = DialogButtonLayouts.contentColor(buttonType = state.type),
            style = LocalTypography.current.highlight,
        )
    }
}
