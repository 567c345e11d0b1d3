/*
 * Draws a tier progress bar above the campaign tier list and defines a styled single-line text
 * field. renderTierProgress stacks a thin full-width track and a thicker fill in one inner box.
 * The fill's width fraction is derived from the position of the last achieved tier.
 * CampaignTierList is laid out after the bar in the same outer box. StyledField picks its colors
 * from the editable flag and the theme. When the laid-out text overflows its single line, it
 * passes the font size then in use to the caller's callback.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.collection.StableList
import app.ui.common.AppUtils.colors
import app.ui.common.AppUtils.shapes as Corners
import ui.style.FieldPaddings
import app.ui.common.AppUtils.typography as TextStyles
import ui.theme.isDarkTheme
import text.AppText as StatusText
import ui.theme.LocalDriverColors
import ui.theme.LocalCornerRadiuses as LocalRadii
import ui.theme.LocalDarkFlag

/**
 * Divisor factors for the head start shown before any tier is achieved: 2 for a single tier, 4 for
 * more.
 */
private const val SINGLE_LEVEL_START = 2.0f
private const val MULTI_LEVEL_START = 4.0f
/**
 * Serves both as the empty progress value and, through toInt(), as the zero that reachedLevels is
 * compared against.
 */
private const val INIT_ALPHA_FALLBACK = 0.0f

@Composable
internal fun StyledField(
    label: String,
    editable: Boolean,
    fontSize: () -> TextUnit,
    fontWeight: () -> FontWeight,
    onTextOverflow: (TextUnit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Editable fields get the accentNotch background and secondaryLabelTint border; others get
    // bgPrimary and secondaryAction.
    val backgroundColor = if (editable) {
        LocalDriverColors.current.accentNotch
    } else {
        LocalDriverColors.current.bgPrimary
    }
    val borderColor = if (editable) {
        colors().secondaryLabelTint
    } else {
        colors().secondaryAction
    }
    // The text color changes only when the field is editable and the theme is dark.
    val textColorToUse = if (editable && isDarkTheme()) {
        colors().iconReceiptTint
    } else {
        colors().contentCapture
    }
    val textStyle = TextStyles().body.copy(fontSize = fontSize(), fontWeight = fontWeight())
    // Keyed on both lambdas, so passing a new callback or size lambda instance rebuilds the layout
    // callback.
    val onLayout = remember(onTextOverflow, fontSize) {
        { result: TextLayoutResult ->
            if (result.hasVisualOverflow) {
                // fontSize() is called again at layout time, so the reported size is whatever the
                // lambda returns at that moment.
                onTextOverflow(fontSize())
            }
        }
    }

    // maxLines = 1 clips long labels instead of wrapping them, which is what lets
    // hasVisualOverflow become true.
    StatusText(
        text = label,
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Corners().field)
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(Corners().field)
            )
            .padding(
                horizontal = FieldPaddings().horizontal,
                vertical = FieldPaddings().vertical
            ),
        color = textColorToUse,
        style = textStyle,
        maxLines = 1,
        onTextLayout = onLayout,
    )
}

@Composable
fun renderTierProgress(
    tiers: StableList,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The 4.5dp bottom padding lifts the bar off the bottom of the inner box.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(bottom = 4.5.dp),
        ) {
            // Recomputed only when tiers changes. Example: with 5 tiers and the last achieved at
            // index 2, the fraction is 3 / 5 = 0.6.
            val derivedProgress = remember(tiers) {
                val lastCompletedIndex = tiers.items.indexOfLast { it.achieved }
                val reachedLevels = lastCompletedIndex + 1
                val totalLevels = tiers.items.size
                // indexOfLast returns -1 when no tier is achieved, including for an empty list, so
                // reachedLevels is 0 here. An empty list then falls back to 0f because firstOrNull
                // is null.
                if (reachedLevels == INIT_ALPHA_FALLBACK.toInt()) {
                    // Nothing achieved yet: show a small head start once the first tier has progress
                    val initial = tiers.items.firstOrNull()
                    if (initial == null || initial.completedSteps <= 0) {
                        INIT_ALPHA_FALLBACK
                    } else {
                        val startFactor = if (totalLevels == 1) {
                            SINGLE_LEVEL_START
                        } else {
                            MULTI_LEVEL_START
                        }
                        // Example: 1 tier gives 1 / (2 × 2) = 0.25, and 3 tiers give 1 / (4 × 4) =
                        // 0.0625.
                        1f / ((totalLevels + 1f) * startFactor)
                    }
                } else {
                    // An achieved later tier counts every earlier tier as reached, even one whose
                    // achieved flag is false.
                    reachedLevels.toFloat() / totalLevels
                }
            }

            // The track is a 1dp full-width line, vertically centered on the start side.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(
                        color = if (LocalDarkFlag.current) {
                            LocalDriverColors.current.jobStatus
                        } else {
                            LocalDriverColors.current.promoBrand
                        },
                        shape = RectangleShape
                    )
                    .align(Alignment.CenterStart)
            )
            // The fill is 3dp tall with the derived width fraction, and only its end corners are
            // rounded.
            Box(
                modifier = Modifier
                    .height(3.dp)
                    .fillMaxWidth(derivedProgress)
                    .background(
                        color = if (LocalDarkFlag.current) {
                            LocalDriverColors.current.warn
                        } else {
                            LocalDriverColors.current.zone
                        },
                        shape = RoundedCornerShape(
                            topEnd = LocalRadii.current.indicatorCorner,
                            bottomEnd = LocalRadii.current.indicatorCorner
                        )
                    )
            )
        }
        // This is placed after the bar's box, so the tier list is drawn above the bar within the
        // outer box.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
        ) {
            CampaignTierList(
                tiers = tiers,
            )
        }
    }
}
