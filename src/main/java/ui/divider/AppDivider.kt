package ui.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's divider line: horizontal by default, [thickness] thick, in [color] (the theme's divider
 * colour for the current mode when unspecified).
 */
@Composable
fun AppDivider(
    isHorizontal: Boolean = true,
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = Color.Unspecified,
) {
    if (color.isSpecified) {
        Divider(horizontal = isHorizontal, modifier = modifier, thickness = thickness, color = color)
    } else {
        Divider(horizontal = isHorizontal, modifier = modifier, thickness = thickness)
    }
}
