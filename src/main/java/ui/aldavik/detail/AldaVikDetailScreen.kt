/*
 * Renders a campaign detail screen from a view model's state and one-off events. The top-level
 * composable collects a state flow that decides what the scaffold body shows: nothing while
 * loading, or the detail layout once content is available. It separately collects a flow of join
 * results that open an error dialog or a snackbar through one shared host state. The detail layout
 * stacks a title bar, a scrolling list of a header followed by one card per tier, and an optional
 * join panel fixed below the list. Back and join clicks go back to the view model through function
 * references, and colours, spacing and type come from theme values with light and dark variants
 * chosen per element.
 */
package ui.aldavik.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.banner.InformationBanner
import app.banner.InformationBannerType
import app.collection.ImmutableList
import app.snackbar.DialogHost
import app.snackbar2.SnackbarHost
import app.text.Text as TextComposable
import app.text.AnnotatedText as TextComposable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorvonix.domain.model.uimodel.CampaignTierUiModel
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import aldavik.AldaVikTier
import ui.button.PrimaryButton
import ui.divider.AppDivider
import ui.theme.DriverTheme
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalFontSizes
import ui.theme.LocalSpacings
import ui.theme.LocalTypography
import ui.toolbar.NavigationTopBar

/**
 * Entry composable for the screen. It reads two streams from the view model. The state flow is
 * held as Compose state, so every new value recomposes the body. The event flow is collected
 * inside an effect, so each event acts once on the host state instead of being redrawn from state.
 */
@Composable
fun AldaVikDetailScreen(viewModel: AldaVikDetailViewModel) {
    Box(modifier = Modifier.fillMaxSize()) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
        // state updates arrive while the screen is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The event collector uses this host state to show dialogs and snackbars, and the scaffold
        // and DialogHost use it to display them, so both sides must use this same instance.
        val detailHostState = rememberDetailHostState()
        val lifecycleOwner = LocalLifecycleOwner.current

        // One-off events are only handled while the screen is at least started
        LaunchedEffect(Unit) {
            // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and
            // starts a fresh collection when it returns. The Unit key means the effect itself is
            // launched only once per entry into composition.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Main.immediate runs the handler straight away when the emission already happens
                // on the main thread, instead of posting it for later, so an event is handled
                // without an extra dispatch hop.
                withContext(Dispatchers.Main.immediate) {
                    // Error events pass their data to the dialog host, and join events pass their
                    // model to the snackbar host. Events reach the UI only through this collector,
                    // not through the state flow.
                    viewModel.joinResultFlow.collect { event ->
                        when (event) {
                            is AldaVikDetailEvent.ShowErrorDialog ->
                                detailHostState.showErrorDialog(event.data)

                            is AldaVikDetailEvent.ShowJoinCampaignSnackbar ->
                                detailHostState.showJoinSnackbar(event.model)
                        }
                    }
                }
            }
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                SnackbarHost(detailHostState.snackbarHostState)
            }
        ) {
            // Copying the delegated state into a local val lets the when branches smart-cast it.
            // The loading branch draws nothing, so only the dialog host below is on screen.
            when (val currentState = state) {
                is AldaVikDetailState.LoadingState -> Unit

                is AldaVikDetailState.Content -> DetailContent(
                    model = currentState.campaign,
                    onBack = viewModel::onBackClicked,
                    onJoin = viewModel::onJoinCampaignClicked
                )
            }

            // This sits outside the when, so the dialog host is part of the tree in both states,
            // and an error dialog can appear even while loading.
            DialogHost(detailHostState.dialogHostState)
        }
    }
}

/**
 * Lays out the loaded campaign as a column. The list is weighted to take whatever height the top
 * bar and the optional join panel leave. As a result the panel stays pinned at the bottom and does
 * not scroll with the tiers.
 */
@Composable
fun DetailContent(
    model: AldaVikDetailUiModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onJoin: (campaignId: String) -> Unit
) {
    // The screen background has separate light and dark colours, while the top bar and header use
    // the plain background colour, so the list area contrasts with them.
    val backgroundColor = if (DriverTheme.isDark) {
        DriverTheme.colors.screenBackgroundDark
    } else {
        DriverTheme.colors.screenBackground
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        NavigationTopBar(
            modifier = Modifier.background(DriverTheme.colors.background),
            contentPadding = PaddingValues(
                start = DriverTheme.spacings.default,
                top = DriverTheme.spacings.default,
                bottom = DriverTheme.spacings.tiny,
                end = DriverTheme.spacings.default
            ),
            onBackClick = onBack
        ) {
            TextComposable(text = model.title)
        }

        // weight(1f) sizes the list to the height left after its siblings are measured. Without it
        // the list would try to fill the column and push the join panel off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small)
        ) {
            item {
                HeaderSection(model = model)
            }
            // No key is given, so items are tracked by position. If the tier list is reordered,
            // each slot recomposes with the new tier at its index.
            items(model.tiers.items) { tier ->
                TierCard(
                    model = model,
                    tier = tier
                )
            }
        }

        // showJoinButton hides the whole panel, including remaining time, date and earnings.
        // Whether the button can be pressed is controlled separately by isJoinButtonEnabled.
        if (model.showJoinButton) {
            InfoSection(
                model = model,
                onJoin = { onJoin(model.id) }
            )
        }
    }
}

/**
 * Draws a titled bullet list, then a label and value row, then a divider, all inset by the default
 * horizontal spacing.
 */
@Composable
fun ListSection(
    model: ImmutableList<String>,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacings.current.default)
    ) {
        TextComposable(
            text = stringResource(2132017297),
            style = LocalTypography.current.body.copy(fontSize = LocalFontSizes.current.subtitle)
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.default))

        val bulletStyle = LocalTypography.current.label
        // The annotated string is cached and rebuilt only when model.items changes, so
        // recompositions with the same list reuse the built text.
        val bulletText = remember(model.items) {
            buildAnnotatedString {
                val items = model.items
                // For example, items A and B produce a bullet, tab and space before A, two
                // newlines, then the same prefix before B. An empty list produces empty text, but
                // the spacers and the row still render.
                items.forEachIndexed { index, item ->
                    withStyle(
                        SpanStyle(
                            fontSize = bulletStyle.fontSize,
                            fontWeight = bulletStyle.fontWeight,
                            fontStyle = bulletStyle.fontStyle,
                            fontFamily = bulletStyle.fontFamily
                        )
                    ) {
                        append("\u2022")
                        append("\t ")
                        append(item)
                        // The break is appended only between items, so the last item ends the text
                        // with no trailing blank lines.
                        if (index < items.lastIndex) {
                            append("\n\n")
                        }
                    }
                }
            }
        }
        TextComposable(
            text = bulletText,
            modifier = Modifier.padding(horizontal = DriverTheme.spacings.small)
        )
        Spacer(modifier = Modifier.height(DriverTheme.spacings.default))

        // SpaceBetween puts the label at the start edge and the value at the end edge of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextComposable(
                text = stringResource(2132017298),
                color = if (DriverTheme.isDark) {
                    DriverTheme.colors.secondaryTextDark
                } else {
                    DriverTheme.colors.secondaryText
                },
                style = DriverTheme.typography.label.copy(fontWeight = FontWeight.SemiBold)
            )
            TextComposable(
                text = value,
                style = DriverTheme.typography.label.copy(fontWeight = FontWeight.SemiBold)
            )
        }

        Spacer(modifier = Modifier.height(DriverTheme.spacings.small))
        AppDivider(
            isHorizontal = true,
            color = if (DriverTheme.isDark) {
                DriverTheme.colors.dividerDark
            } else {
                DriverTheme.colors.divider
            }
        )
    }
}

/**
 * Draws the campaign header: an optional image, the title, and, only for enrolled or expired
 * campaigns, a divider, an earnings progress row and, when expired, a warning banner.
 */
@Composable
fun HeaderSection(
    model: AldaVikDetailUiModel,
    modifier: Modifier = Modifier
) {
    // The background is applied before both paddings, so it fills the padded area too, and the
    // content is inset inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DriverTheme.colors.background)
            .padding(top = DriverTheme.spacings.large, bottom = DriverTheme.spacings.default)
            .padding(horizontal = DriverTheme.spacings.default)
    ) {
        // When there is no image, the spacer is skipped as well, so the title starts at the top
        // padding with no extra gap.
        model.image?.let { imageUrl ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(DriverTheme.cornerRadiuses.medium)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(DriverTheme.spacings.small))
        }

        TextComposable(
            text = model.title,
            style = DriverTheme.typography.body.copy(fontSize = DriverTheme.fontSizes.headline)
        )

        // A campaign that is neither enrolled nor expired shows only image and title. Progress
        // appears only once the driver has joined or the campaign has ended.
        if (model.isEnrolled || model.isExpired) {
            AppDivider(
                isHorizontal = true,
                modifier = Modifier.padding(
                    top = DriverTheme.spacings.small,
                    bottom = DriverTheme.spacings.medium
                ),
                color = if (DriverTheme.isDark) {
                    DriverTheme.colors.dividerDark
                } else {
                    DriverTheme.colors.divider
                }
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextComposable(
                    text = stringResource(2132017304),
                    style = DriverTheme.typography.body.copy(fontSize = DriverTheme.fontSizes.subtitle)
                )

                // For example, earnings of 40 out of 100 render as 40/100. The 40 uses the
                // emphasis size, and the slash and 100 use the heading size, with the same heading
                // weight, style and family for both. The text is rebuilt on each recomposition.
                val progressText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = DriverTheme.fontSizes.emphasis,
                            fontWeight = DriverTheme.typography.heading.fontWeight,
                            fontStyle = DriverTheme.typography.heading.fontStyle,
                            fontFamily = DriverTheme.typography.heading.fontFamily
                        )
                    ) {
                        append(model.totalEarnings)
                    }
                    withStyle(
                        SpanStyle(
                            fontSize = DriverTheme.typography.heading.fontSize,
                            fontWeight = DriverTheme.typography.heading.fontWeight,
                            fontStyle = DriverTheme.typography.heading.fontStyle,
                            fontFamily = DriverTheme.typography.heading.fontFamily
                        )
                    ) {
                        append("/")
                        append(model.totalPossibleEarnings)
                    }
                }
                TextComposable(text = progressText)
            }

            // This check sits inside the enrolled-or-expired block, but since isExpired alone
            // satisfies that block, the banner shows for every expired campaign.
            if (model.isExpired) {
                Spacer(modifier = Modifier.height(DriverTheme.spacings.default))
                InformationBanner(
                    text = stringResource(2132017306),
                    type = InformationBannerType.WARNING,
                    shape = RoundedCornerShape(DriverTheme.cornerRadiuses.small)
                )
            }
        }
    }
}

/**
 * Draws the bottom join panel: an optional remaining-time row, a row with the date on the left and
 * the earnings text on the right, then a full-width button with the model's label.
 */
@Composable
fun InfoSection(
    model: AldaVikDetailUiModel,
    modifier: Modifier = Modifier,
    onJoin: () -> Unit
) {
    // Background and border use the same top-rounded shape, so the border follows the rounded
    // corners. The padding comes after both, so they cover the whole panel.
    Column(
        modifier = modifier
            .background(
                color = DriverTheme.colors.background,
                shape = RoundedCornerShape(
                    topStart = DriverTheme.cornerRadiuses.medium,
                    topEnd = DriverTheme.cornerRadiuses.medium
                )
            )
            .border(
                width = 1.dp,
                color = if (DriverTheme.isDark) {
                    DriverTheme.colors.dividerDark
                } else {
                    DriverTheme.colors.divider
                },
                shape = RoundedCornerShape(
                    topStart = DriverTheme.cornerRadiuses.medium,
                    topEnd = DriverTheme.cornerRadiuses.medium
                )
            )
            .padding(DriverTheme.spacings.default),
        verticalArrangement = Arrangement.spacedBy(DriverTheme.spacings.default)
    ) {
        // isNullOrEmpty treats both null and an empty string as absent, so the row with its icon
        // is left out rather than drawn with blank text.
        if (!model.remainingTime.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small)
            ) {
                Icon(
                    painter = painterResource(2131231090),
                    contentDescription = null,
                    tint = DriverTheme.colors.iconTint
                )
                TextComposable(
                    text = model.remainingTime,
                    color = if (DriverTheme.isDark) {
                        DriverTheme.colors.primaryTextDark
                    } else {
                        DriverTheme.colors.primaryText
                    },
                    style = DriverTheme.typography.body
                )
            }
        }

        // The outer SpaceBetween pushes the icon and date group to the start and the earnings text
        // to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small)
            ) {
                Icon(
                    painter = painterResource(2131231237),
                    contentDescription = null,
                    tint = DriverTheme.colors.iconTint
                )
                TextComposable(
                    text = model.date,
                    color = if (DriverTheme.isDark) {
                        DriverTheme.colors.primaryTextDark
                    } else {
                        DriverTheme.colors.primaryText
                    },
                    style = DriverTheme.typography.body
                )
            }

            TextComposable(
                text = model.possibleEarningsText,
                color = if (DriverTheme.isDark) {
                    DriverTheme.colors.primaryTextDark
                } else {
                    DriverTheme.colors.primaryText
                },
                style = DriverTheme.typography.caption
            )
        }

        // The button always receives the join callback, and enabled comes straight from the model,
        // so whether joining is allowed is decided before this composable runs.
        PrimaryButton(
            onClick = onJoin,
            modifier = Modifier.fillMaxWidth(),
            enabled = model.isJoinButtonEnabled,
            contentPadding = PaddingValues(DriverTheme.spacings.default)
        ) {
            TextComposable(text = model.buttonText)
        }
    }
}

/**
 * Builds one tier card. Campaign-level flags and icon type come from the shared model, and
 * progress, reward and achieved text come from the tier. A warning banner follows when the
 * campaign is expired and this tier is marked active.
 */
@Composable
fun TierCard(
    model: AldaVikDetailUiModel,
    tier: CampaignTierUiModel,
    modifier: Modifier = Modifier
) {
    // The column adds only bottom padding, and the tier's modifier adds the top and horizontal
    // insets, so the spacing around the tier comes from both places.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalColors.current.background)
            .padding(bottom = LocalSpacings.current.default),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.default)
    ) {
        // Arguments are passed by position, so their order must match the AldaVikTier
        // signature exactly; swapping two of the same type would still compile.
        AldaVikTier(
            model.id,
            model.isEnrolled,
            model.isExpired,
            tier.status,
            tier.completedSteps,
            tier.totalSteps,
            tier.proportionedCompletedSteps,
            tier.proportionedTotalSteps,
            tier.reward,
            model.iconType,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacings.current.default)
                .padding(top = LocalSpacings.current.default),
            tier.achievedText
        )

        // Only tiers flagged active get the banner, so in an expired campaign the other tiers show
        // just their progress.
        if (model.isExpired && tier.active) {
            InformationBanner(
                text = stringResource(2132017314),
                type = InformationBannerType.WARNING,
                modifier = Modifier.padding(horizontal = LocalSpacings.current.default),
                shape = RoundedCornerShape(LocalCornerRadiuses.current.small)
            )
        }
    }
}
