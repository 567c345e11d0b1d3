/*
 * Renders the active-campaign pager page as one card. The card is a full-width box that holds a
 * single AldaVikTier, with a shadow that falls only downward and a background that rounds just the
 * bottom corners. The campaign's step counts, reward and icon pass straight into the tier, which
 * is fixed as selected, active and not achieved. The tier's tap value is forwarded to the caller.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import aldavik.AldaVikTier
import com.lorvonix.domain.model.AldaVikTierStatus
import com.lorvonix.domain.model.uimodel.PagerItem
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalElevations
import ui.theme.LocalSpacings

/**
 * Shows the active campaign as a single 66dp card. The tap callback receives a String, which
 * AldaVikTier supplies.
 */
@Composable
fun renderActiveCampaign(
    campaign: PagerItem.ActiveCampaignUiModel,
    onClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The clip rectangle starts at the card's top and is twice its
    // height, so the shadow drawn next is cut off above and at the sides but can spill below. The
    // background comes before padding, so it fills the whole 66dp, and the padding only insets the
    // tier.
    Box(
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
            .padding(LocalSpacings.current.medium),
        contentAlignment = Alignment.Center
    ) {
        // Raw step counts go to progressCurrent and progressTarget, while the proportioned counts
        // drive progress and trackCount. orEmpty turns a null click value into an empty string, so
        // onClicked never receives null.
        AldaVikTier(
            tierId = campaign.id,
            isSelected = true,
            isAchieved = false,
            status = AldaVikTierStatus.Active,
            progressCurrent = campaign.completedSteps,
            progressTarget = campaign.totalSteps,
            progress = campaign.proportionedCompletedSteps,
            trackCount = campaign.proportionedTotalSteps,
            reward = campaign.reward,
            iconType = campaign.iconType,
            onClick = { onClicked(it.orEmpty()) },
            achievedLabel = null
        )
    }
}
