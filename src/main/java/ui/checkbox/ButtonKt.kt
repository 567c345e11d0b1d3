/*
 * Wraps the Material 3 Button with the app theme's defaults for shape, colors, elevation and
 * padding, and passes every argument straight through.
 */
package ui.checkbox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ui.theme.DriverTheme

/**
 * Defaults read DriverTheme during composition, so they follow the active theme. The disabled
 * background defaults to primary at half alpha, and the interaction source is remembered so it
 * survives recomposition.
 */
@Composable()
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(DriverTheme.cornerRadiuses.big),
    backgroundColor: Color = DriverTheme.colors.primary,
    disabledBackgroundColor: Color = DriverTheme.colors.primary.copy(alpha = 0.5F),
    elevation: Dp = DriverTheme.elevations.xs,
    border: BorderStroke? = null,
    padding: PaddingValues = PaddingValues(horizontal = DriverTheme.spacings.huge, vertical = DriverTheme.spacings.normal),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable() RowScope.() -> Unit,
) {
    // The four colors are positional: container, content, disabled container and disabled content.
    // Content is onPrimary in both states, so only the background shows that the button is
    // disabled. Only the resting elevation is set, and the other elevation states keep Material
    // defaults.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor,
            DriverTheme.colors.onPrimary,
            disabledBackgroundColor,
            DriverTheme.colors.onPrimary
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = content
    )
}
