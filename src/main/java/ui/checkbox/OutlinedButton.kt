package ui.checkbox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import ui.theme.DriverTheme

/**
 * [Button] without a fill: transparent (enabled or not), drawn by its [border] in the [cornerSize]
 * shape (the button's own rounded ends by default).
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerSize: Shape = RoundedCornerShape(DriverTheme.cornerRadiuses.big),
    border: BorderStroke,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = cornerSize,
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color.Transparent,
        border = border,
        content = content,
    )
}
