package app.monthlysummary.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text as AnnotatedText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.text.Text
import app.ui.button.AppButton
import com.lorvonix.R
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.uimodel.MonthlySummaryEarning
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalDriverColors
import ui.theme.LocalSpacings
import ui.theme.LocalTypography

/**
 * The rows of the monthly summary detail list that the item classes (DetailHeaderItem,
 * EarningsListItem, FeesItem, ...) lay out.
 */
object MonthlySummaryComposables {

    /** The month's total earnings in large title type. */
    @Composable
    fun TotalEarningHeader(total: String) {
        Text(
            text = total,
            modifier = Modifier.padding(horizontal = LocalSpacings.current.m),
            style = LocalTypography.current.titleLarge
        )
    }

    /** One earning card: its title over its amount, inside a rounded border. */
    @Composable
    fun EarningItem(earning: MonthlySummaryEarning, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .border(1.dp, LocalDriverColors.current.border, RoundedCornerShape(LocalCornerRadiuses.current.medium))
                .padding(LocalSpacings.current.s),
            verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs)
        ) {
            Text(text = earning.title, style = LocalTypography.current.body)
            Text(text = earning.text, style = LocalTypography.current.title)
        }
    }

    /** A card with a title over a styled message. */
    @Composable
    fun EmptyStateContent(title: String, message: AnnotatedString) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacings.current.m),
            verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs)
        ) {
            Text(text = title, style = LocalTypography.current.highlight)
            AnnotatedText(text = message, color = LocalDriverColors.current.bodyText)
        }
    }

    /**
     * A titled row with its description; as a text header the title takes title type, otherwise
     * highlight type. The taxi type of the month is named after the title.
     */
    @Composable
    fun SummaryInfoRow(title: String, description: String, taxiType: TaxiType, isTextHeader: Boolean = false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacings.current.m),
            verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.s)) {
                // The title wraps in what the taxi type leaves, so the type keeps its word whole.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    style = if (isTextHeader) LocalTypography.current.title else LocalTypography.current.highlight
                )
                Text(text = taxiType.type, style = LocalTypography.current.body)
            }
            Text(text = description, style = LocalTypography.current.body)
        }
    }

    /** One note of the month, as a bulleted line. */
    @Composable
    fun SectionHeader(note: String) {
        Text(
            text = "\u2022 $note",
            modifier = Modifier.padding(horizontal = LocalSpacings.current.m),
            style = LocalTypography.current.body
        )
    }

    /** The subscription offer: the daily price and its description; a tap anywhere calls [onClick]. */
    @Composable
    fun SubscriptionBanner(dailyPrice: String, priceDescription: String, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacings.current.m)
                .border(1.dp, LocalDriverColors.current.border, RoundedCornerShape(LocalCornerRadiuses.current.medium))
                .clickable(onClick = onClick)
                .padding(LocalSpacings.current.m),
            verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs)
        ) {
            Text(text = stringResource(R.string.monthly_summary_subscribe), style = LocalTypography.current.highlight)
            Text(text = dailyPrice, style = LocalTypography.current.title)
            Text(text = priceDescription, style = LocalTypography.current.body)
        }
    }

    /** The full-width button under the list (the monthly summary card's button label). */
    @Composable
    fun RevenueActionButton(onRetry: () -> Unit) {
        AppButton(
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacings.current.m)
        ) {
            Text(
                text = stringResource(R.string.home_monthly_summary_card_button),
                color = LocalDriverColors.current.neutralTilted900,
                style = LocalTypography.current.highlight
            )
        }
    }
}
