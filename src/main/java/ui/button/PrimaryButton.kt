package ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.dp
import ui.checkbox.Button
import ui.theme.DriverTheme

/**
 * Filled call-to-action button: [color] (the theme's primary button colour by default), half
 * transparent while disabled. Without [contentPadding] the button's own padding applies. A null
 * [onClick] (a dialog button given no handler) does nothing when pressed.
 */
@Composable
fun PrimaryButton(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    contentPadding: PaddingValues? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val background = if (color.isSpecified) color else DriverTheme.colors.primaryButtonBackground
    if (contentPadding == null) {
        Button(
            onClick = onClick ?: {},
            modifier = modifier,
            enabled = enabled,
            backgroundColor = background,
            disabledBackgroundColor = background.copy(alpha = 0.5f),
            content = content,
        )
    } else {
        Button(
            onClick = onClick ?: {},
            modifier = modifier,
            enabled = enabled,
            backgroundColor = background,
            disabledBackgroundColor = background.copy(alpha = 0.5f),
            padding = contentPadding,
            content = content,
        )
    }
}

/**
 * Outlined button: transparent, with [border] (1 dp of the primary button colour by default); its content in the
 * body text colour, as it stands on the screen's background, not on the primary fill.
 */
@Composable
fun SecondaryButton(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick ?: {},
        modifier = modifier,
        enabled = enabled,
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color.Transparent,
        border = border ?: BorderStroke(1.dp, DriverTheme.colors.primaryButtonBackground),
    ) { CompositionLocalProvider(LocalContentColor provides DriverTheme.colors.bodyText) { content() } }
}
