/*
 * Builds the content lambda for a Compose pager. For each page index it looks up the item in
 * uiModel.pagerUiModel.items, reports it through onItemClicked, then picks a composable by the
 * item's PagerItem subtype and passes only the callback that subtype uses.
 */
package app.home.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel
import com.lorvonix.domain.model.uimodel.PagerItem

/**
 * onItemClicked runs every time a page's content composes, not only on taps. page must be a valid
 * index into the items list, or the lookup throws.
 */
internal fun homePagerContent(
    onItemClicked: (page: PagerItem) -> Unit,
    uiModel: HomeDynamicToolbarUiModel,
    onLoyaltyClicked: () -> Unit,
    onMultiCampaignClicked: () -> Unit,
    onSingleCampaignClicked: (String, Boolean) -> Unit,
    onActiveCampaignClicked: (String) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    onItemClicked(uiModel.pagerUiModel.items[page])
    when (val pagerItem = uiModel.pagerUiModel.items[page]) {
        is PagerItem.LoyaltyUiModel -> {
            // A loyalty item needs uiModel.loyaltyDegree to be set, otherwise the !! throws. Its
            // degreeId is the value renderLoyaltyDegrees searches for among the degrees.
            renderLoyaltyDegrees(
                count = uiModel.loyaltyDegree!!.degreeId,
                degrees = uiModel.loyaltyDegrees,
                onClicked = onLoyaltyClicked
            )
        }

        is PagerItem.MultiCampaignUiModel -> {
            PrimaryTextButton(
                text = pagerItem.text,
                onClick = onMultiCampaignClicked,
                buttonText = pagerItem.buttonText
            )
        }

        is PagerItem.SingleCampaignUiModel -> {
            CampaignCard(
                tasks = pagerItem,
                onClick = onSingleCampaignClicked
            )
        }

        is PagerItem.ActiveCampaignUiModel -> {
            renderActiveCampaign(
                campaign = pagerItem,
                onClicked = onActiveCampaignClicked
            )
        }
    }
}
