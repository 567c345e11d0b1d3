package app.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.text.Text
import ui.theme.LocalTypography

// Label content for a secondary button: the action's text in its content color.
fun SecondaryButtonLabel1(config: DialogButtonConfig): @Composable RowScope.() -> Unit = {
    Text(
        text = config.text,
        color = buttonContentColor(config),
        style = LocalTypography.current.label,
    )
}
