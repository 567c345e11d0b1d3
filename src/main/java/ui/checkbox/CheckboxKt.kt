/*
 * Draws a 21 dp rounded checkbox that reads its state through a lambda. The box is filled with
 * checkedColor when checked and shows a bordered uncheckedColor box otherwise, while a check icon
 * animates in and out. Toggling goes through toggleable with the checkbox role, so clicks and
 * accessibility actions call onCheckedChange. The caller holds the state and must supply the new
 * value through checked.
 */
package ui.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.theme.DriverTheme

@Composable()
internal fun Checkbox(
    checked: () -> Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkedColor: Color,
    uncheckedColor: Color = DriverTheme.colors.background,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // vertical offset the icon slides in from
    val iconOffset = with(LocalDensity.current) { (-10.5).dp.roundToPx() }
    // Clip comes before background and toggleable, so the fill and ripple stay inside the rounded
    // shape. Padding comes last, so it insets only the icon and leaves the full 21 dp as the touch
    // area.
    Box(
        modifier = modifier
            .size(21.dp)
            .clip(RoundedCornerShape(DriverTheme.cornerRadiuses.small))
            .background(
                if (checked()) checkedColor else uncheckedColor,
                RoundedCornerShape(DriverTheme.cornerRadiuses.small)
            )
            .then(
                if (!checked()) {
                    // The border is drawn only while unchecked, and a checked box is outlined by
                    // its fill alone.
                    Modifier.border(
                        1.dp,
                        DriverTheme.colors.border,
                        RoundedCornerShape(DriverTheme.cornerRadiuses.small)
                    )
                } else {
                    Modifier
                }
            )
            .toggleable(
                value = checked(),
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
            .padding(DriverTheme.spacings.tiny),
        contentAlignment = Alignment.Center
    ) {
        // On entry the icon slides down from iconOffset, half the box height above, while
        // expanding from the top over 200 ms. On exit it only fades out with a spring.
        AnimatedVisibility(
            visible = checked(),
            enter = slideInVertically(animationSpec = tween(200)) { iconOffset } +
                expandVertically(animationSpec = tween(200), expandFrom = Alignment.Top),
            exit = fadeOut(animationSpec = spring(stiffness = 400F))
        ) {
            // The icon is tinted with uncheckedColor to contrast with the checked fill, and it has
            // no description because the toggleable node already carries the checkbox semantics.
            Icon(
                // drawable of the icon shown while checked
                painter = painterResource(2131231085),
                contentDescription = null,
                tint = uncheckedColor
            )
        }
    }
}
