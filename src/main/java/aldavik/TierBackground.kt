package aldavik

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.lorvonix.domain.model.AldaVikTierStatus

/**
 * Background of one tier row: a hairline separator along the bottom edge in lineColor. The line is
 * drawn at full strength under the tier in progress of a selected campaign, and faded under
 * achieved, passive or greyed-out tiers.
 */
internal fun DrawScope.drawTierBackground(
    isAchieved: Boolean,
    isSelected: Boolean,
    status: AldaVikTierStatus,
    lineColor: Color,
) {
    val strokeWidth = 1.dp.toPx()
    val y = size.height - strokeWidth / 2
    val alpha = if (isSelected && !isAchieved && status == AldaVikTierStatus.Active) 1f else 0.5f
    drawLine(
        color = lineColor,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth,
        alpha = alpha,
    )
}
