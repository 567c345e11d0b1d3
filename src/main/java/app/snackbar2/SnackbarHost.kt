/*
 * Renders the snackbar held by SnackbarHostState and resolves it through a timeout or a user tap.
 * A non-null controller in currentSnackbarData makes AnimatedVisibility expand the bar up from the
 * bottom centre, and null shrinks it away. A LaunchedEffect keyed on the controller waits for the
 * model's duration and then calls dismiss. Tapping the action calls performAction, and tapping the
 * close icon calls dismiss; each resumes the suspended showSnackbar call, which then clears the
 * value. Colours switch between light and dark roles by AppUtils.isDarkTheme.
 */
package app.snackbar2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.text.Text
import app.ui.common.AppUtils
import ui.checkbox.ActionButton
import ui.theme.LocalSpacings
import kotlinx.coroutines.delay
import androidx.compose.ui.graphics.Color
import ui.theme.DriverColors
import ui.theme.DriverCornerRadiuses

// The snackbar's roles, taken from the theme: its text sits on the surface in the body colour,
// the close icon in the secondary icon tint when dark, and its corners use the card radius.
private val DriverColors.onSurface: Color get() = primaryText
private val DriverColors.onSurfaceDark: Color get() = primaryTextDark
private val DriverColors.iconDark: Color get() = secondaryIconTint
private val DriverCornerRadiuses.roundedCorner: Dp get() = cornerRadius

/**
 * Shows the current snackbar of [hostState] with its message, optional action and
 * dismiss button, and dismisses it once the model's duration has passed.
 */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = LocalSpacings.current.s
) {
    val spaces = AppUtils.getSpacings()
    val appColors = AppUtils.getColors()

    AnimatedVisibility(
        visible = hostState.currentSnackbarData.value != null,
        enter = expandIn(expandFrom = Alignment.BottomCenter),
        exit = shrinkOut(shrinkTowards = Alignment.BottomCenter),
    ) {
        // While the exit animation runs, this content is still composed after the value has become
        // null, so every read below is null-safe.
        val currentData = hostState.currentSnackbarData.value
        // Auto-dismiss after the model's duration
        LaunchedEffect(currentData) {
            // This guard keeps a null controller, seen during the exit animation, from starting a
            // timer.
            if (currentData != null) {
                // For example, SHORT waits 4,000 ms and then dismisses, and the default LONG waits
                // 10,000 ms.
                val delayMs = when (currentData.model.duration) {
                    SnackbarDuration.SHORT -> 4_000L
                    SnackbarDuration.LONG -> 10_000L
                    // Long.MAX_VALUE effectively never ends, so an INDEFINITE snackbar goes away
                    // only through the action or the close icon.
                    SnackbarDuration.INDEFINITE -> Long.MAX_VALUE
                }
                // If a new controller replaces the key or this content leaves composition, the
                // delay is cancelled and this snackbar is not dismissed from here.
                delay(delayMs)
                currentData.dismiss()
            }
        }

        // Padding before background leaves an outer margin around the coloured box, and the
        // padding after it insets the content inside the box.
        Row(
            modifier = modifier
                .padding(horizontal = spaces.m)
                .padding(bottom = bottomPadding)
                .fillMaxWidth()
                .background(
                    color = if (AppUtils.isDarkTheme()) appColors.surfaceDark else appColors.surface,
                    shape = RoundedCornerShape(AppUtils.getShapes().roundedCorner)
                )
                .padding(horizontal = spaces.m, vertical = spaces.xxs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets a long message shrink to leave room for the buttons
            // without stretching a short one; orEmpty covers the null controller during exit.
            Text(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(vertical = spaces.s),
                text = currentData?.model?.message.orEmpty(),
                color = if (AppUtils.isDarkTheme()) appColors.onSurfaceDark else appColors.onSurface,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(spaces.m),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The action button appears only when actionLabel is set.
                currentData?.model?.actionLabel?.let {
                    ActionButton(
                        text = it,
                        onClick = {
                            currentData.performAction()
                        },
                        color = if (AppUtils.isDarkTheme()) appColors.onSurfaceDark else appColors.primary
                    )
                }
                // The close icon appears only when the model asks for it, and a tap resolves the
                // snackbar as DISMISSED.
                if (currentData != null && currentData.model.showDismissButton) {
                    Icon(
                        modifier = Modifier.clickable { currentData.dismiss() },
                        painter = painterResource(R.drawable.ic_x_close),
                        contentDescription = null,
                        tint = if (AppUtils.isDarkTheme()) appColors.iconDark else appColors.onSurface
                    )
                }
            }
        }
    }
}

/**
 * remember keeps one holder across recompositions, so the queue and the current snackbar survive
 * redraws.
 */
@Composable
fun rememberSnackbarHostState(): SnackbarHostState = remember { SnackbarHostState() }
