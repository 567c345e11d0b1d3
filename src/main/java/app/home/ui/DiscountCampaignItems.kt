package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorvonix.domain.model.uimodel.PagerItem
import text.AppText
import ui.button.PrimaryButton
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalElevations
import ui.theme.LocalSpacings

/**
 * The pager page of several campaigns: their text, and a button; a tap on the card or the button runs [onClick]
 * (the compiled twin is PrimaryTextButton).
 */
@Composable
fun DiscountMultiCampaignItem(
    modifier: Modifier,
    campaignUiModel: PagerItem.MultiCampaignUiModel,
    onClick: () -> Unit,
) {
    CampaignCardRow(modifier, onClick) {
        AppText(
            text = campaignUiModel.text,
            modifier = Modifier.weight(1f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        PrimaryButton(onClick = onClick, contentPadding = buttonPadding()) {
            AppText(text = campaignUiModel.buttonText, maxLines = 1)
        }
    }
}

/**
 * The pager page of one campaign: its text and, when shown, its join button (disabled as the campaign says); a tap on
 * the card or the button runs [onClick] (the compiled twin is CampaignCard).
 */
@Composable
fun DiscountSingleCampaignItem(
    modifier: Modifier,
    campaignUiModel: PagerItem.SingleCampaignUiModel,
    onClick: () -> Unit,
) {
    CampaignCardRow(modifier, onClick) {
        AppText(
            text = campaignUiModel.text,
            modifier = Modifier.weight(1f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        if (campaignUiModel.showJoinButton) {
            PrimaryButton(onClick = onClick, enabled = campaignUiModel.isJoinButtonEnabled, contentPadding = buttonPadding()) {
                AppText(text = campaignUiModel.buttonText, maxLines = 1)
            }
        }
    }
}

/** The campaign buttons' padding: the card's content padding beside the label, its item spacing above and below. */
@Composable
private fun buttonPadding() = PaddingValues(horizontal = LocalSpacings.current.medium, vertical = LocalSpacings.current.small)

/** The 66dp card the campaign pages share: its shadow only below, the whole card tappable. */
@Composable
private fun CampaignCardRow(modifier: Modifier, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(66.dp)
            // Clips the shadow so it is only drawn below the card
            .clip(GenericShape { size, _ -> addRect(Rect(0f, 0f, size.width, size.height * 2)) })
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
                onClick = onClick
            )
            .padding(LocalSpacings.current.medium),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.small),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
