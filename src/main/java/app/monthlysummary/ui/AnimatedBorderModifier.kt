/*
 * Draws a border of borderWidth whose sweep-gradient streak turns once one way, turns back, then
 * fades out. The chain clips to the shape, insets by borderWidth and paints a large rotated
 * circle, then draws the rest of the chain on top, so only the padding ring shows the gradient.
 * Motion comes from two remembered values: a LaunchedEffect keyed on animationFlag sets the sweep
 * target, and the angle animation's finish listener clears that flag.
 */
package app.monthlysummary.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp

fun Modifier.animatedBorder(
    durationMillis: Int,
    easing: Easing,
    shape: RoundedCornerShape,
    borderWidth: Dp,
    backgroundColor: Color,
    primaryColor: Color,
    accentColor: Color
): Modifier = composed {
    // With the accent as only the second of twelve stops, just a narrow wedge of the sweep turns
    // toward the accent color while the rest stays primary.
    val borderColors = remember {
        listOf(
            primaryColor, accentColor, primaryColor, primaryColor, primaryColor, primaryColor,
            primaryColor, primaryColor, primaryColor, primaryColor, primaryColor, primaryColor
        )
    }
    val animationFlag = remember { mutableStateOf(true) }
    val sweep = remember { mutableFloatStateOf(270f) }
    val sweepValue = sweep.floatValue
    // Starts at its target of 270, so nothing moves until the effect below changes sweep; each
    // change animates after a 200 ms delay.
    val rotationAngle by animateFloatAsState(
        targetValue = sweepValue,
        animationSpec = tween(durationMillis = durationMillis, delayMillis = 200, easing = easing),
        label = "TotalEarningAngleAnimation",
        finishedListener = { animationFlag.value = false }
    )

    val isFlag = animationFlag.value

    // First run (flag true) sets 0, so the angle runs 270 to 0; the finish listener then sets the
    // flag false, this effect reruns and sets 270, so it runs 0 back to 270.
    LaunchedEffect(isFlag) {
        sweep.floatValue = if (animationFlag.value) 0f else 270f
    }

    // Target stays 1 until the flag is false and the angle is back at 270, then becomes 0 and the
    // alpha fades out over 333 ms.
    val targetVisibility by remember(rotationAngle) {
        derivedStateOf { if (animationFlag.value || rotationAngle < 270f) 1f else 0f }
    }

    val visibility by animateFloatAsState(
        targetValue = targetVisibility,
        animationSpec = tween(durationMillis = 333, easing = LinearOutSlowInEasing),
        label = "TotalEarningAlphaAnimation"
    )

    this
        .clip(shape)
        .padding(borderWidth)
        .drawWithContent {
            // The rotating gradient reaches past the padded area and is cut to the shape by the clip above
            rotate(rotationAngle) {
                drawCircle(
                    brush = Brush.sweepGradient(borderColors),
                    radius = size.maxDimension,
                    alpha = visibility
                )
            }
            // Drawn after the circle, so the background added below and the children paint over
            // the gradient except in the padding.
            drawContent()
        }
        .background(backgroundColor, shape)
}
