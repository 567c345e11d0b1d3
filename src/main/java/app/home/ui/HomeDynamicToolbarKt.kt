/*
 * Renders the home screen's top section: a header row with the profile photo, an optional loyalty
 * badge, the user name and status, and, only when the pager model has items, a swipeable pager of
 * loyalty and campaign cards with dot indicators. HomeDynamicToolbar collects the view model's
 * toolbar state and builds the PagerState. It hands the view model's handlers down as plain
 * callbacks, so DynamicToolbarPager and the item composables never see the view model. Each page
 * reports its item through onItemShown when it composes, and each click is routed to the handler
 * for that item type.
 */
package app.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.viewmodel.HomeViewModel
import text.AppText
import ui.theme.appColors
import ui.theme.appDimens
import ui.theme.LocalCornerRadiuses
import ui.theme.appTypography
import ui.theme.isDarkTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel
import com.lorvonix.domain.model.uimodel.PagerItem
import ui.divider.AppDivider
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalElevations
import ui.theme.LocalSpacings

/**
 * Home toolbar with the user header and, when there are pager items,
 * a pager of loyalty and campaign items with page indicators below it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeDynamicToolbar(
    viewModel: HomeViewModel
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Collected inside the Column so that each new toolbar state recomposes both the header
        // and the pager. Collection is lifecycle-aware and pauses while the lifecycle is below
        // STARTED.
        val toolbarModel by viewModel.dynamicToolbarState.collectAsStateWithLifecycle()

        DynamicToolbarContent(
            model = toolbarModel
        )

        if (toolbarModel.pagerUiModel.items.isNotEmpty()) {
            // The pager opens on the last item. For example, three items give lastIndex 2, so page
            // 2 is shown first.
            val pageIndex = if (toolbarModel.pagerUiModel.items.lastIndex != -1) {
                toolbarModel.pagerUiModel.items.lastIndex
            } else {
                0
            }

            // rememberPagerState uses initialPage only when the state is first created. pageCount
            // is a lambda reading the current model, so the page count follows later item lists
            // without building a new state.
            val pageState = rememberPagerState(
                initialPage = pageIndex,
                pageCount = { toolbarModel.pagerUiModel.items.size }
            )

            DynamicToolbarPager(
                pagerState = pageState,
                model = toolbarModel,
                onItemShown = viewModel::trackDynamicToolbarCampaignItemShownEvent,
                onLoyaltyClicked = viewModel::loyaltyClicked,
                onMultiCampaignClicked = viewModel::multiCampaignClicked,
                onSingleCampaignClicked = viewModel::onSingleCampaignClicked,
                onActiveCampaignClicked = viewModel::onActiveCampaignClicked
            )
            Spacer(modifier = Modifier.height(LocalSpacings.current.medium))
            // Dots appear only when there is more than one page. A single item shows just the card
            // and the spacer above.
            if (pageState.pageCount > 1) {
                PagerIndicators(
                    numberOfDots = pageState.pageCount,
                    currentPage = { pageState.currentPage },
                    modifier = Modifier.background(LocalColors.current.surface)
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DynamicToolbarPager(
    pagerState: PagerState,
    model: HomeDynamicToolbarUiModel,
    onItemShown: (PagerItem) -> Unit,
    onLoyaltyClicked: () -> Unit,
    onMultiCampaignClicked: () -> Unit,
    onSingleCampaignClicked: (String?, Boolean) -> Unit,
    onActiveCampaignClicked: (String?) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth()
    ) { index ->
        val pageItem = model.pagerUiModel.items[index]
        // One fill-size modifier is shared by whichever item composable the page renders.
        val itemModifier: Modifier = Modifier.fillMaxSize()
        // Keyed on the item, so the effect runs each time this page enters composition or its item
        // changes. The tracking call can therefore fire more than once for the same item as pages
        // are swiped away and back.
        LaunchedEffect(pageItem) {
            onItemShown(pageItem)
        }
        when (pageItem) {
            is PagerItem.LoyaltyUiModel -> {
                // A loyalty page shows degrees from the top-level model, not from the pager item.
                // A null loyaltyDegree yields a count of 0.
                renderLoyaltyDegrees(
                    modifier = itemModifier,
                    count = model.loyaltyDegree?.degreeId ?: 0, degrees = model.loyaltyDegrees,
                    onClicked = {
                        onLoyaltyClicked()
                    }
                )
            }

            is PagerItem.MultiCampaignUiModel -> {
                DiscountMultiCampaignItem(
                    modifier = itemModifier,
                    campaignUiModel = pageItem,
                    onClick = {
                        onMultiCampaignClicked()
                    }
                )
            }

            is PagerItem.SingleCampaignUiModel -> {
                // The click passes the item's id and its join-button flag. The receiving handler
                // decides what to do with both.
                DiscountSingleCampaignItem(
                    modifier = itemModifier,
                    campaignUiModel = pageItem,
                    onClick = {
                        onSingleCampaignClicked(
                            pageItem.id,
                            pageItem.isJoinButtonEnabled
                        )
                    }
                )
            }

            is PagerItem.ActiveCampaignUiModel -> {
                // Only the item's id is forwarded when an active campaign is clicked.
                renderActiveCampaign(
                    modifier = itemModifier,
                    campaign = pageItem,
                    onClicked = {
                        onActiveCampaignClicked(pageItem.id)
                    }
                )
            }
        }
    }
}

/**
 * Draws one 10dp circle per page, centered across the full width. The caller's modifier is applied
 * to the inner Row only, so a background set on it covers just the dots.
 */
@Composable
fun PagerIndicators(
    numberOfDots: Int,
    currentPage: () -> Int,
    modifier: Modifier
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (index in 0 until numberOfDots) {
                // Every dot is compared against the current page. For example, with numberOfDots 3
                // and currentPage 1, only the second dot is filled with primary and the others use
                // secondaryBackground.
                val color = if (currentPage() == index) {
                    LocalColors.current.primary
                } else {
                    LocalColors.current.secondaryBackground
                }

                // Every dot gets the same primary outline, so unselected dots differ only by their
                // fill.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .border(1.dp, LocalColors.current.primary, CircleShape)
                        .background(color, CircleShape)
                        .clip(CircleShape)
                )
            }
        }
    }
}

@Composable
fun DynamicToolbarContent(
    model: HomeDynamicToolbarUiModel,
    modifier: Modifier = Modifier
) {
    // zIndex 1 draws this header above the pager that follows in the Column. Together with the
    // extended clip, this lets the level4 shadow fall visibly over the pager's top edge.
    Row(
        modifier = Modifier
            .zIndex(1f)
            .fillMaxWidth()
            .clip(GenericShape { size, _ ->
                // Extends the clip below the bounds so the bottom shadow is drawn
                addRect(Rect(0f, 0f, size.width, size.height * 2))
            })
            .shadow(LocalElevations.current.level4)
            .background(
                appColors().surface,
                RoundedCornerShape(
                    bottomStart = LocalCornerRadiuses.current.cornerRadius,
                    bottomEnd = LocalCornerRadiuses.current.cornerRadius
                )
            )
            .padding(appDimens().medium),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row {
            Box {
                // Loads the profile photo into a circular, shadowed avatar. The same drawable
                // serves as both placeholder and error image, so a null or failed photo shows one
                // fallback.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(model.profilePhoto)
                        .placeholder(2131231270)
                        .error(2131231270)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = 2131166348))
                        .shadow(LocalElevations.current.level2, CircleShape, clip = true)
                        .background(appColors().secondaryBackground, CircleShape)
                        .clip(CircleShape)
                )
                // The loyalty badge is drawn only when the degree has an image URL. As a later
                // child of the same Box, it sits on top of the avatar, shifted 30dp right and 25dp
                // down.
                val iconUrl = model.loyaltyDegree?.imageUrl
                if (iconUrl != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(iconUrl)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .offset(x = 30.dp, y = 25.dp)
                    )
                }
            }
            Column {
                // A null user name becomes an empty string and is kept to one ellipsized line. Its
                // color switches to primaryText in dark theme and textSecondary otherwise.
                AppText(
                    text = model.userName.orEmpty(),
                    modifier = Modifier.padding(horizontal = appDimens().medium),
                    color = if (isDarkTheme()) appColors().primaryText else appColors().textSecondary,
                    style = appTypography().titleStyle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The status line appears only when both loyaltyDegree and its statusText are
                // non-null. The non-null assertions below rely on this check.
                if (model.loyaltyDegree?.statusText != null) {
                    AppText(
                        text = model.loyaltyDegree!!.statusText!!,
                        modifier = Modifier.padding(horizontal = appDimens().medium),
                        style = appTypography().bodyStyle,
                        color = appColors().secondaryText
                    )
                }
            }
        }
        Row {
            // The composable's modifier parameter is applied only to this divider, not to the root
            // Row, so callers size the divider rather than the header.
            AppDivider(
                false,
                modifier
                    .height(42.dp)
                    .padding(horizontal = appDimens().medium)
            )
            // A static trailing icon with no content description, drawn at the painter's intrinsic
            // size.
            Image(
                painter = painterResource(id = 2131230845),
                contentDescription = null
            )
        }
    }
}
