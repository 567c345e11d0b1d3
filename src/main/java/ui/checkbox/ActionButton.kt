package ui.checkbox

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.text.Text
import ui.theme.DriverTheme

/**
 * A text-only button (no background, no border) whose label is drawn in [color], as used for the
 * action of a snackbar.
 */
@Composable()
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = DriverTheme.colors.primary,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = color)
    }
}
