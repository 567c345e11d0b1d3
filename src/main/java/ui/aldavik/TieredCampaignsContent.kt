package ui.aldavik

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import aldavik.AldaVikTier
import app.snackbar.DialogData
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import kotlinx.coroutines.launch
import text.AppText
import ui.theme.DriverTheme

/**
 * The tiered campaign list shown in the campaigns tab: Active/Expired filter tabs over the paged
 * campaign cards. The next page is asked for once the second to last card is shown, a card tap
 * opens the campaign's detail, and a failed first page shows the view model's error dialog.
 */
@Composable
fun TieredCampaignsContent(viewModel: TieredCampaignsViewModel) {
    val loadState by viewModel.loadStateFlow.collectAsState()
    val filter by viewModel.filterStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    var dialog by remember { mutableStateOf<DialogData?>(null) }

    LaunchedEffect(Unit) {
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is CampaignEffect.ShowErrorDialog -> dialog = effect.data
            }
        }
    }

    val background = if (DriverTheme.isDark) DriverTheme.colors.screenBackgroundDark else DriverTheme.colors.screenBackground
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        FilterTabs(
            selected = filter,
            onSelected = { status ->
                if (status != filter) {
                    viewModel.filterState.value = status
                    viewModel.getCampaigns(false)
                }
            }
        )
        val campaigns = viewModel.pagingList.items
        if (loadState == CampaignListState.Error && campaigns.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(DriverTheme.spacings.default),
                verticalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small)
            ) {
                itemsIndexed(campaigns) { index, item ->
                    // Load more once the second to last card is shown.
                    if (index == campaigns.size - 2) {
                        LaunchedEffect(campaigns.size) { viewModel.requestNextPageCoroutine() }
                    }
                    val campaign = item as AldaVikDetailUiModel
                    CampaignCard(campaign) {
                        scope.launch { viewModel.campaignClickedCoroutine(campaign.id) }
                    }
                }
            }
        }
    }

    dialog?.let { data ->
        val dismiss = {
            dialog = null
            data.onPrimaryButtonClick()
        }
        AlertDialog(
            onDismissRequest = { dialog = null },
            confirmButton = {
                TextButton(onClick = dismiss) { AppText(data.primaryButtonConfig?.text.orEmpty()) }
            },
            title = data.title?.let { title -> { AppText(title) } },
            text = data.message?.let { message -> { AppText(message) } },
        )
    }
}

@Composable
private fun FilterTabs(selected: CampaignStatus, onSelected: (CampaignStatus) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DriverTheme.spacings.default, vertical = DriverTheme.spacings.small),
        horizontalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small)
    ) {
        CampaignStatus.entries.forEach { status ->
            val isSelected = status == selected
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(DriverTheme.cornerRadiuses.pill))
                    .background(if (isSelected) DriverTheme.colors.primary else DriverTheme.colors.secondaryButtonBackground)
                    .clickable { onSelected(status) }
                    .padding(vertical = DriverTheme.spacings.small),
                contentAlignment = Alignment.Center
            ) {
                AppText(
                    status.name,
                    color = if (isSelected) DriverTheme.colors.onPrimary else DriverTheme.colors.secondaryText,
                    style = DriverTheme.typography.label
                )
            }
        }
    }
}

/**
 * One campaign: title, date range, remaining time and the tier in progress (the active one, else
 * the first), drawn like the home screen's active campaign card.
 */
@Composable
private fun CampaignCard(campaign: AldaVikDetailUiModel, onClick: () -> Unit) {
    val textColor = if (DriverTheme.isDark) DriverTheme.colors.primaryTextDark else DriverTheme.colors.primaryText
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(DriverTheme.cornerRadiuses.medium))
            .background(if (DriverTheme.isDark) DriverTheme.colors.surfaceDark else DriverTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(DriverTheme.spacings.default),
        verticalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small)
    ) {
        AppText(campaign.title, color = textColor, style = DriverTheme.typography.title)
        AppText(campaign.date, color = DriverTheme.colors.secondaryText, style = DriverTheme.typography.caption)
        campaign.remainingTime?.let { remaining ->
            AppText(remaining, color = DriverTheme.colors.highlightText, style = DriverTheme.typography.label)
        }
        val tier = campaign.tiers.items.firstOrNull { it.active } ?: campaign.tiers.items.firstOrNull()
        if (tier != null) {
            AldaVikTier(
                tierId = campaign.id,
                isSelected = campaign.isEnrolled,
                isAchieved = campaign.isExpired,
                status = tier.status,
                progressCurrent = tier.completedSteps,
                progressTarget = tier.totalSteps,
                progress = tier.proportionedCompletedSteps,
                trackCount = tier.proportionedTotalSteps,
                reward = tier.reward,
                iconType = campaign.iconType,
                achievedLabel = null,
                onClick = { onClick() }
            )
        }
    }
}
