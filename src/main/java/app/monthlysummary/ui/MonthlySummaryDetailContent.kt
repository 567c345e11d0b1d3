/*
 * Builds a fixed composable slot that draws a small cross icon inside a circle filled with
 * backgroundColor.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme.LocalSpacings
import com.lorvonix.R

/**
 * Returns a lambda rather than drawing directly, so callers can pass it where a slot taking
 * SliderState is expected; the SliderState argument is never read, so the look is the same at
 * every value.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun monthlySummaryDetailContent(
    backgroundColor: Color,
    iconTint: Color
): @Composable (SliderState) -> Unit = {
    val iconModifier = Modifier.size(16.dp)
    Box(
        modifier = Modifier
            .background(backgroundColor, CircleShape)
            .padding(LocalSpacings.current.small),
        contentAlignment = Alignment.Center
    ) {
        // Null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.image_cross),
            contentDescription = null,
            modifier = iconModifier,
            tint = iconTint
        )
    }
}
