package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.TslText
import ui.theme.LocalTypography

/**
 * Draws the button label. Its colour comes from the configured button type, and it uses the
 * highlight text style.
 */
internal class SecondaryButtonContent(private val state: DialogButtonConfig) :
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
