/*
 * Draws the monthly summary list in Compose. MonthlySummaryList collects the view model's list
 * state and emits one MonthlySummaryItem per entry in a LazyColumn, sending each tapped item's id
 * back to the view model. Each item is styled by isSeen: an unseen summary gets a tinted row, its
 * own icon box, icon and title colours and a gradient badge, while a seen one stays plain.
 * EmptyState is a separate centred icon-and-text layout. Colours and spacing come from AppTheme
 * and the LocalDriverColors, LocalSpacings and LocalDarkFlag composition locals.
 */
package monthlysummary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryUiModel
import text.AppText
import ui.theme.AppTheme
import ui.theme.LocalDarkFlag
import ui.theme.LocalDriverColors
import ui.theme.LocalSpacings
import androidx.compose.runtime.collectAsState

/**
 * Centred column filling its parent, padded by the m spacing left and right and xxl top and
 * bottom, with an icon above centred text.
 */
@Composable
fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalSpacings.current.m, LocalSpacings.current.xxl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(2131231156),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (LocalDarkFlag.current) {
                LocalDriverColors.current.iconTint
            } else {
                LocalDriverColors.current.secondaryIconTint
            }
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.l))
        AppText(
            text = stringResource(2132017981),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun MonthlySummaryItem(
    monthlySummaryUiModel: MonthlySummaryUiModel,
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit,

    ) {
    val icon = if (monthlySummaryUiModel.isSeen) {
        R.drawable.ic_calendar_check
    } else {
        R.drawable.ic_calendar
    }
    // Branch order matters: an unseen item is purpleViolet300 in both themes, and only seen items
    // fall through to the dark-or-light choice, so a seen item in dark mode gets iconTint.
    val iconTint = when {
        monthlySummaryUiModel.isSeen.not() -> LocalDriverColors.current.purpleViolet300
        LocalDarkFlag.current -> LocalDriverColors.current.iconTint
        else -> LocalDriverColors.current.neutralTilted600
    }
    // Unseen rows get a tinted background, purpleViolet75 in dark mode and purpleViolet50 in
    // light; seen rows get a bare Modifier, for which then() adds nothing.
    val background = if (monthlySummaryUiModel.isSeen.not() && LocalDarkFlag.current) {
        Modifier.background(LocalDriverColors.current.purpleViolet75)
    } else if (monthlySummaryUiModel.isSeen.not()) {
        Modifier.background(LocalDriverColors.current.purpleViolet50)
    } else {
        Modifier
    }

    // Background and clickable come before padding, so the tint and the click area cover the whole
    // padded row; a click passes the item's id up, not the model.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(background)
            .clickable(onClick = { onItemClick(monthlySummaryUiModel.id) })
            .padding(AppTheme.spacings.m),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The rounded background is drawn before the xs padding, so the icon sits inset inside
            // a rounded square whose colour depends on isSeen.
            Box(
                modifier = Modifier
                    .background(
                        if (monthlySummaryUiModel.isSeen.not()) {
                            AppTheme.colors.unseenIconBackground
                        } else {
                            AppTheme.colors.seenIconBackground
                        },
                        RoundedCornerShape(AppTheme.cornerRadii.small)
                    )
                    .padding(AppTheme.spacings.xs)
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (monthlySummaryUiModel.isSeen.not()) {
                        AppTheme.colors.onAccent
                    } else {
                        AppTheme.colors.seenIcon
                    }
                )
            }
            Spacer(modifier = Modifier.width(AppTheme.spacings.xs))
            AppText(
                text = monthlySummaryUiModel.title,
                color = if (monthlySummaryUiModel.isSeen.not()) {
                    AppTheme.colors.unseenTitle
                } else {
                    AppTheme.colors.seenTitle
                },
                style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold)
            )
            // Badge shown only for summaries that have not been seen yet
            if (monthlySummaryUiModel.isSeen.not()) {
                Spacer(modifier = modifier.width(AppTheme.spacings.xxs))
                // The gradient runs from purpleViolet300 to gradientEnd and is drawn before the
                // padding, so it fills the whole padded pill shape of the badge.
                AppText(
                    text = stringResource(2132017632),
                    modifier = modifier
                        .background(
                            brush = Brush.linearGradient(
                                listOf(AppTheme.colors.purpleViolet300, AppTheme.colors.gradientEnd)
                            ),
                            shape = RoundedCornerShape(AppTheme.cornerRadii.medium)
                        )
                        .padding(horizontal = AppTheme.spacings.xxs, vertical = AppTheme.spacings.xxxs),
                    color = AppTheme.colors.onAccent,
                    style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        // SpaceBetween on the outer row pushes this trailing icon to the far end, after the group
        // of icon, title and badge.
        Icon(
            painter = painterResource(2131231215),
            contentDescription = null,
            modifier = modifier.size(18.dp),
            tint = iconTint
        )
    }
}

@Composable
fun MonthlySummaryList(viewModel: MonthlySummaryListViewModel) {

    // Each new list from the view model recomposes the column; until the first load it holds the
    // initial empty list and nothing is drawn.
    val monthlySummaries by viewModel.monthlySummariesFlow.collectAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalDriverColors.current.screenBackground)
            .padding(vertical = LocalSpacings.current.xxs)
    ) {
        // Rows are keyed by position, as no key is given; each row's click goes straight to the
        // view model's click handler with the summary id.
        items(monthlySummaries) { monthlySummary ->
            MonthlySummaryItem(
                monthlySummaryUiModel = monthlySummary,
                onItemClick = viewModel::onMonthlySummaryItemClicked,
            )
        }
    }
}
