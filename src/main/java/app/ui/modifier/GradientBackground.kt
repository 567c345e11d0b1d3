package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Clips to [shape] and fills it with a linear gradient of [colors]. The gradient runs from the
 * top-left corner towards (width * [endX], height * [endY]); for example endX 2f and endY 0f make
 * a horizontal gradient stretched over twice the width, so the right edge shows the middle colour.
 */
fun Modifier.gradientBackground(colors: List<Color>, shape: Shape, endX: Float, endY: Float): Modifier =
    this
        .clip(shape)
        .drawBehind {
            drawRect(
                brush = Brush.linearGradient(
                    colors = colors,
                    start = Offset.Zero,
                    end = Offset(size.width * endX, size.height * endY)
                )
            )
        }
