/*
 * Draws a row of campaign tiers, each a reward label above a small circular indicator whose look
 * depends on whether the tier is achieved and on the theme. Column widths come from the enclosing
 * BoxWithConstraintsScope: maxWidth minus the fixed gaps is split evenly. All labels share one
 * font-size state, so a shrink requested through any label's callback applies to every tier.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.collection.ImmutableList
import app.ui.common.AppUtils
import app.campaign.ui.StyledField as TierLabel
import androidx.compose.ui.text.font.FontWeight
import com.lorvonix.domain.model.uimodel.CampaignTierUiModel
import ui.theme.LocalFontSizes
import ui.theme.LocalSpacings

@Composable
fun BoxWithConstraintsScope.CampaignTierList(tiers: ImmutableList<CampaignTierUiModel>) {
    val items = tiers.items
    // Total width taken by the 16dp gaps between the tiers.
    val gapsWidth = remember(items.size) { 16.dp * (items.size - 1) }
    // Each column is capped at an equal share of what remains after the gaps; e.g. maxWidth 344dp
    // with 3 tiers gives gaps of 32dp and columns of at most 104dp.
    val itemWidth = remember(items.size, maxWidth) { (maxWidth - gapsWidth) / items.size }
    val initialFontSize = LocalFontSizes.current.body
    // Remembered without keys, so the size survives recomposition and later changes to the body
    // size are not picked up; the one state is shared by every label in the loop.
    var labelFontSize by remember { mutableStateOf(initialFontSize) }
    val labelStyleValue by remember { mutableStateOf(FontWeight.SemiBold) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacings.current.large),
        horizontalArrangement = if (items.size == 1) Arrangement.Center else Arrangement.SpaceBetween,
    ) {
        for (model in items) {
            Column(
                modifier = Modifier.widthIn(max = itemWidth),
                verticalArrangement = Arrangement.spacedBy(AppUtils.spacings().xxSmall),
            ) {
                // Four cases: achieved or not, crossed with dark or light theme.
                val indicatorColor = if (model.achieved && AppUtils.isDarkTheme()) {
                    AppUtils.colors().achievedDark
                } else if (model.achieved) {
                    AppUtils.colors().achievedLight
                } else if (AppUtils.isDarkTheme()) {
                    AppUtils.colors().inactiveDark
                } else {
                    AppUtils.colors().inactiveLight
                }

                // Size and weight go in as lambdas, so the label reads the current state. The
                // callback shrinks by 10% only when the reported size equals the current one, so
                // several labels reporting the same size cause one step; e.g. 16sp becomes 14.4sp.
                TierLabel(
                    model.reward,
                    model.achieved,
                    { labelFontSize },
                    { labelStyleValue },
                    { size: androidx.compose.ui.unit.TextUnit ->
                        if (size == labelFontSize) {
                            labelFontSize *= 0.9f
                        }
                    },
                )

                // A 12dp circle on the track color: achieved tiers get a dot inset by xxSmall,
                // others a 2dp ring, both in indicatorColor.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(AppUtils.colors().trackBackground, CircleShape)
                        .then(
                            if (model.achieved) {
                                Modifier
                                    .padding(AppUtils.spacings().xxSmall)
                                    .background(indicatorColor, CircleShape)
                            } else {
                                Modifier.border(2.dp, indicatorColor, CircleShape)
                            }
                        )
                        .clip(CircleShape),
                )
            }
        }
    }
}
