/*
 * Builds a campaign list screen in Compose: a title bar, two filter tabs, then a paged list of
 * campaign cards, an empty state, or nothing, depending on the load state. TieredCampaignsScreen
 * collects the view model's load and filter flows. A tab change writes the new filter into the
 * view model and calls getCampaigns(false). Error effects are collected from the view model and
 * shown through a snackbar host placed last in the column. Each card chooses one of three bottom
 * sections from its expired and enrolled flags. It sends taps back through one callback that takes
 * the campaign id and a join flag.
 */
package ui.aldavik

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.campaign.ui.JoinReward
import app.campaign.ui.renderRewardNotice as RewardSection
import app.campaign.ui.renderTierProgress as TierProgressSection
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import text.AppText as EltText
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalFontSizes
import ui.theme.LocalDarkFlag as LocalIsDarkMode
import ui.theme.LocalShapes
import ui.theme.LocalSpacings as LocalSpacing
import ui.theme.LocalTypography
import androidx.compose.runtime.collectAsState as collectAsStateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.snackbar.DialogHost as EltSnackbar
import app.snackbar.rememberSnackbarHostState as rememberEltSnackbarState
import ui.theme.appColors as getColors
import ui.theme.appFontSizes as getFontSizes
import app.ui.common.AppUtils.getShapes
import ui.theme.appDimens as getSpacing
import ui.theme.appTypography as getTypography
import ui.theme.isDarkTheme
import ui.aldavik.CampaignListState as TieredCampaignsState
import ui.aldavik.CampaignStatus as CampaignFilterType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/* -------------------------------------------------------
   SCREEN
------------------------------------------------------- */

@Composable
fun TieredCampaignsScreen(viewModel: TieredCampaignsViewModel) {
    val isDarkMode = LocalIsDarkMode.current

    // The dark-mode flag is read once here and picks the whole screen's background: black in dark
    // mode, otherwise the regular screen background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isDarkMode) LocalColors.current.black else LocalColors.current.screenBackground
            )
    ) {
        // The lifecycle owner is kept so the effect collector below can be tied to its STARTED
        // state.
        val state = LocalLifecycleOwner.current
        // collectAsState turns each flow into Compose state, so a new load state or filter
        // emission recomposes the parts of the screen that read the value.
        val campaignsState = viewModel.loadStateFlow.collectAsStateValue()
        val snackbarState = rememberEltSnackbarState()
        val selectedFilter = viewModel.filterStateFlow.collectAsStateValue()

        // Snackbar events are only collected while the screen is at least started
        LaunchedEffect(Unit) {
            // repeatOnLifecycle cancels the collecting block when the owner drops below STARTED
            // and starts it again when it returns. Because the LaunchedEffect is keyed on Unit,
            // this setup runs once for as long as the screen stays in composition.
            state.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Main.immediate keeps collection on the main thread and skips a re-dispatch when
                // already there, so the snackbar state is only touched from the UI thread.
                withContext(Dispatchers.Main.immediate) {
                    viewModel.effectFlow.collect { result ->
                        when (result) {
                            is CampaignEffect.ShowErrorDialog -> {
                                // Only ShowErrorDialog is handled, and its data is handed straight
                                // to the snackbar state.
                                snackbarState.show(result.data)
                            }
                        }
                    }
                }
            }
        }

        ListHeader()
        Spacer(modifier = Modifier.height(LocalSpacing.current.xLarge))
        // The selected filter is passed as a lambda, so FilterTabs reads the current value itself.
        // A tap on the tab that is already selected is ignored, so it triggers no reload. For a
        // new tab, the filter value is set before getCampaigns(false) is called.
        FilterTabs(
            selected = { selectedFilter.value },
            onSelected = { if (it != selectedFilter.value) { viewModel.filterState.value = it; viewModel.getCampaigns(false) } }
        )
        Spacer(modifier = Modifier.height(LocalSpacing.current.small))
        // Loading draws nothing below the tabs. Idle reads its rows from pagingList rather than
        // from the state object. Error falls back to EmptyState, so a failed load looks the same
        // as an empty list.
        when (campaignsState.value) {
            is TieredCampaignsState.Loading -> {}
            is TieredCampaignsState.Idle -> CampaignList(
                campaigns = viewModel.pagingList.items as List<AldaVikDetailUiModel>,
                onLoadNext = { viewModel.viewModelScope.launch { viewModel.requestNextPageCoroutine() } },
                onClick = { id, join -> viewModel.viewModelScope.launch { viewModel.eventChannel.emit(CampaignEvent.OpenCampaignDetail(id, join)) } }
            )
            is TieredCampaignsState.Error -> EmptyState()
        }
        // The snackbar host is the column's last child, so it appears after the list or empty
        // state.
        EltSnackbar(snackbarState)
    }
}

/* -------------------------------------------------------
   HEADER
------------------------------------------------------- */

@Composable
fun ListHeader(modifier: Modifier = Modifier) {
    // Title bar on the card background. The title text is white in dark mode and secondary-colored
    // otherwise, and the heading style's font size is replaced with the large size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColors.current.cardBackground)
            .padding(LocalSpacing.current.large)
    ) {
        EltText(
            text = stringResource(id = R.string.tiered_campaigns_title),
            color = if (LocalIsDarkMode.current) LocalColors.current.white else LocalColors.current.textSecondary,
            style = LocalTypography.current.heading.copy(fontSize = LocalFontSizes.current.large)
        )
    }
}

/* -------------------------------------------------------
   FILTER TABS
------------------------------------------------------- */

@Composable
fun FilterTabs(
    selected: () -> CampaignFilterType,
    onSelected: (CampaignFilterType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Two tabs side by side. Each tab compares selected() with its own filter value to choose its
    // colors, so exactly one of the two is highlighted for any value that is Active or Expired.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getSpacing().large),
        horizontalArrangement = Arrangement.spacedBy(getSpacing().small)
    ) {
        // The six colors are worked out once and shared by both tabs. For example, in dark mode
        // with Active selected, the first tab gets a white background with black text, and the
        // second gets tabBackgroundDark with white text.
        val activeBg = if (isDarkTheme()) getColors().white else getColors().primary
        val inactiveBg = if (isDarkTheme()) getColors().tabBackgroundDark else getColors().white
        val activeBorder = if (isDarkTheme()) getColors().tabBorderActiveDark else getColors().primary
        val inactiveBorder = if (isDarkTheme()) getColors().tabBorderDark else getColors().tabBorder
        val activeText = if (isDarkTheme()) getColors().black else getColors().white
        val inactiveText = if (isDarkTheme()) getColors().white else getColors().textSecondary

        // Background and border are drawn before the clip, and clickable comes before padding. As
        // a result, the tap area and ripple cover the whole rounded pill, including its inner
        // padding.
        Box(
            modifier = Modifier
                .background(
                    if (selected() == CampaignFilterType.Active) activeBg else inactiveBg,
                    RoundedCornerShape(getShapes().large)
                )
                .border(
                    1.dp,
                    if (selected() == CampaignFilterType.Active) activeBorder else inactiveBorder,
                    RoundedCornerShape(getShapes().large)
                )
                .clip(RoundedCornerShape(getShapes().large))
                .clickable { onSelected(CampaignFilterType.Active) }
                .padding(horizontal = getSpacing().large, vertical = getSpacing().medium)
        ) {
            EltText(
                text = stringResource(id = R.string.tiered_campaigns_filter_new),
                color = if (selected() == CampaignFilterType.Active) activeText else inactiveText,
                style = getTypography().caption
            )
        }

        // Second tab, same layout as the first. Tapping it reports Expired.
        Box(
            modifier = Modifier
                .background(
                    if (selected() == CampaignFilterType.Expired) activeBg else inactiveBg,
                    RoundedCornerShape(getShapes().large)
                )
                .border(
                    1.dp,
                    if (selected() == CampaignFilterType.Expired) activeBorder else inactiveBorder,
                    RoundedCornerShape(getShapes().large)
                )
                .clip(RoundedCornerShape(getShapes().large))
                .clickable { onSelected(CampaignFilterType.Expired) }
                .padding(horizontal = getSpacing().large, vertical = getSpacing().medium)
        ) {
            EltText(
                text = stringResource(id = R.string.tiered_campaigns_filter_ongoing),
                color = if (selected() == CampaignFilterType.Expired) activeText else inactiveText,
                style = getTypography().caption
            )
        }
    }
}

/* -------------------------------------------------------
   LIST + EMPTY
------------------------------------------------------- */

@Composable
fun CampaignList(
    campaigns: List<AldaVikDetailUiModel>,
    onLoadNext: () -> Unit,
    onClick: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // A lazy list of cards with even spacing between rows. Only rows near the viewport are
    // composed.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(LocalSpacing.current.large),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small)
    ) {
        // Rows are addressed by index with no keys, so each row's identity follows its position in
        // the list.
        items(campaigns.size) { index ->
            val uiModel = campaigns[index]

            AldaVikCard(
                model = uiModel,
                onClick = onClick
            )

            // Reaching the last loaded item asks for the next page
            if (index + 1 >= campaigns.size) {
                // Example: with 20 campaigns loaded, row 19 gives 19 + 1 >= 20 and calls
                // onLoadNext, while rows 0 to 18 do not. The check runs each time that last row is
                // composed.
                onLoadNext()
            }
        }
    }
}

/**
 * Shown when loading failed: a gift icon above a title, centered in the upper half of the
 * available height, because fillMaxHeight(0.5f) takes 50% of it.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .padding(horizontal = LocalSpacing.current.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_gift
            ),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = if (LocalIsDarkMode.current) LocalColors.current.borderGray else LocalColors.current.emptyIconTint
        )

        Spacer(modifier = Modifier.height(LocalSpacing.current.xLarge))

        EltText(
            text = stringResource(id = R.string.tiered_campaigns_empty_title),
            style = LocalTypography.current.body
        )
    }
}

/* -------------------------------------------------------
   CARD
------------------------------------------------------- */

@Composable
fun AldaVikCard(
    model: AldaVikDetailUiModel,
    onClick: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // One campaign card. Tapping anywhere on the card reports the id with join set to false. Only
    // the join section's action reports join set to true, which lets the receiver tell the two
    // taps apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColors().cardBackground)
            .clickable { onClick(model.id, false) }
            .padding(vertical = getSpacing().large)
    ) {
        CampaignHeader(model.image, model.title, model.isNew)
        Spacer(modifier = Modifier.height(getSpacing().small))
        EltText(
            text = model.rewardTierText,
            modifier = Modifier.padding(horizontal = getSpacing().large),
            style = getTypography().body,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(getSpacing().large))

        // The remaining-time row is skipped for both null and empty text, along with its trailing
        // spacer, so cards without a deadline have no gap there.
        if (!model.remainingTime.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getSpacing().large)
                    .border(
                        1.dp,
                        if (isDarkTheme()) getColors().borderGrayDark else getColors().borderGray,
                        RoundedCornerShape(getShapes().small)
                    )
                    .padding(getSpacing().large),
                horizontalArrangement = Arrangement.spacedBy(getSpacing().small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = 2131231090),
                    contentDescription = null,
                    tint = getColors().iconTint
                )
                EltText(
                    text = model.remainingTime,
                    color = if (isDarkTheme()) getColors().infoTextDark else getColors().infoText,
                    style = getTypography().body
                )
            }
            Spacer(modifier = Modifier.height(getSpacing().large))
        }

        when {
            // The order of checks matters: an expired campaign shows its total earnings even if it
            // is also enrolled. An enrolled one that has not expired shows tier progress. Any
            // other campaign gets the join section, built from the dates, button visibility,
            // enabled state and label.
            model.isExpired -> RewardSection(model.totalEarnings)
            model.isEnrolled -> TierProgressSection(model.tiers)
            else -> JoinReward(
                model.startDate,
                model.endDate,
                model.showJoinButton,
                model.isJoinButtonEnabled,
                model.buttonText
            ) { onClick(model.id, true) }
        }
    }
}

/**
 * Optional banner image above a title row. The row puts the title on the left and a badge and icon
 * on the right.
 */
@Composable
fun CampaignHeader(
    imageUrl: String?,
    title: String,
    isNew: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacing.current.large),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.large)
    ) {
        // With a null URL the image is left out entirely, so no space is reserved for it.
        // Otherwise it fills the width, is cropped to the rounded shape, and loads asynchronously
        // through Coil.
        imageUrl?.let { url ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(url).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalShapes.current.medium)),
                contentScale = ContentScale.Crop
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the trailing badge and icon row,
            // so a long title wraps instead of pushing the icon off the card.
            EltText(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                style = LocalTypography.current.heading.copy(fontSize = LocalFontSizes.current.large)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge appears only for campaigns flagged as new. The icon after it is always
                // shown.
                if (isNew) {
                    NewBadge()
                }
                Icon(
                    painter = painterResource(id = 2131231081),
                    contentDescription = null,
                    tint = LocalColors.current.iconTint
                )
            }
        }
    }
}

/**
 * A small rounded label drawn in caption style with the small font size. Its background and text
 * colors switch with the dark theme.
 */
@Composable
fun NewBadge(modifier: Modifier = Modifier) {
    EltText(
        text = stringResource(id = 2132017632),
        modifier = Modifier
            .background(
                if (isDarkTheme()) getColors().badgeBackgroundDark else getColors().badgeBackground,
                RoundedCornerShape(getShapes().small)
            )
            .padding(horizontal = getSpacing().small, vertical = getSpacing().xxSmall),
        color = if (isDarkTheme()) getColors().badgeTextDark else getColors().badgeText,
        style = getTypography().caption.copy(fontSize = getFontSizes().small)
    )
}
