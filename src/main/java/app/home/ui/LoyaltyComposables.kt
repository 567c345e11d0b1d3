/*
 * Draws the loyalty pager page: a tappable card with a thin progress track above a row of degree
 * titles. renderLoyaltyDegrees finds where the current degree id sits in the degree list and turns
 * that position into a fill fraction for renderLoyaltyProgress. It then lays out one
 * renderLoyaltyDegreeItem per degree with equal weights, so each title gets the same share of the
 * width beneath the track.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import app.collection.ImmutableList
import app.text.Text
import java.util.Locale
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalElevations
import ui.theme.LocalSpacings
import ui.theme.LocalTypography

/**
 * value is the filled fraction of the track: 0 leaves only the gray background, and 1 fills the
 * whole inner width.
 */
@Composable
fun renderLoyaltyProgress(value: Float, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(
                LocalColors.current.charcoalGray,
                RoundedCornerShape(LocalCornerRadiuses.current.pill)
            )
            .padding(0.dp)
    ) {
        // padding(2.dp) comes first, so fillMaxWidth measures value against the width left inside
        // the inset. The 8dp height is also held to the track's 8dp minus that inset, giving a 4dp
        // bar with 2dp of track around it. FillBounds stretches the drawable to whatever width
        // results.
        Image(
            painter = painterResource(R.drawable.bg_loyalty_progress),
            contentDescription = null,
            modifier = Modifier
                .padding(2.dp)
                .height(8.dp)
                .fillMaxWidth(value)
                .clip(RoundedCornerShape(LocalCornerRadiuses.current.pill)),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Lays out one degree title, followed by a divider icon when showDivider is set. The title takes
 * weight 1, so the icon keeps its own width at the row's end.
 */
@Composable
fun renderLoyaltyDegreeItem(
    dto: LoyaltyDegreeIconDTO,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Uppercasing with the Turkish locale maps i to the dotted capital İ rather than I.
        Text(
            text = dto.title.uppercase(Locale.forLanguageTag("tr")),
            style = LocalTypography.current.bodyLarge,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            color = LocalColors.current.green75,
            textAlign = TextAlign.Center
        )

        if (showDivider) {
            Icon(
                painter = painterResource(R.drawable.ic_divider),
                contentDescription = null,
                tint = LocalColors.current.divider
            )
        }
    }
}

/**
 * count is matched against each degree's degreeId rather than used as a number of degrees. The
 * whole card calls onClicked with no ripple, since indication is null.
 */
@Composable
fun renderLoyaltyDegrees(
    count: Int,
    degrees: ImmutableList<LoyaltyDegreeIconDTO>,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable sits after background but before both paddings, so a tap anywhere on the 66dp card
    // counts, including the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(66.dp)
            // Clips the shadow so it is only drawn below the card
            .clip(GenericShape(remember<Path.(Size, LayoutDirection) -> Unit> {
                { size, _ ->
                    addRect(Rect(0f, 0f, size.width, size.height * 2))
                }
            }))
            .shadow(LocalElevations.current.level2)
            .background(
                LocalColors.current.cardBackground,
                RoundedCornerShape(
                    bottomStart = LocalCornerRadiuses.current.medium,
                    bottomEnd = LocalCornerRadiuses.current.medium
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClicked
            )
            .padding(top = LocalSpacings.current.large, bottom = LocalSpacings.current.small)
            .padding(horizontal = LocalSpacings.current.medium),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // indexOfFirst gives -1 when no degree matches, so the progress becomes 0. Both values are
        // kept and computed again when count or degrees change.
        val index = remember(count, degrees) { degrees.items.indexOfFirst { it.degreeId == count } }
        // The integer division rounds each step down before scaling. With 3 degrees, 100 / 3 is
        // 33, so index 0 gives 0.33 and index 2 gives 0.99. With 4 degrees, index 1 gives 2 * 25 /
        // 100 = 0.5. degrees must not be empty, since 100 / 0 throws.
        val progress = remember(index, degrees) { ((index + 1) * (100 / degrees.items.size)) / 100f }
        renderLoyaltyProgress(value = progress)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lambda's index shadows the outer one. Only the last degree skips its divider,
            // and equal weights give every title the same width.
            degrees.items.forEachIndexed { index, it ->
                renderLoyaltyDegreeItem(
                    dto = it,
                    showDivider = index != degrees.items.size - 1,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                )
            }
        }
    }
}
