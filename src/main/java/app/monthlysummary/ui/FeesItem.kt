/*
 * Lazy-list item that builds a two-span message and shows it under the member title in an
 * empty-state block, followed by an m spacer. The first span is the member day count in title
 * type. The second is the member message, filled with the trip count and set in bold body type.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.theme.LocalSpacings
import ui.theme.LocalTypography

class FeesItem(
    private val model: MonthlySummaryDetailUiModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The spans are appended in order with no separator, so for dayCount 12 the text reads
        // "12" followed directly by the formatted message.
        val message = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = LocalTypography.current.title.fontSize,
                    fontWeight = LocalTypography.current.title.fontWeight,
                    fontStyle = LocalTypography.current.title.fontStyle,
                    fontFamily = LocalTypography.current.title.fontFamily
                )
            ) {
                // The count is converted with toString, with no locale-specific number formatting.
                append(model.monthlyMemberStat.dayCount.toString())
            }
            // The weight is forced to Bold instead of taken from the body style, while size, style
            // and family still follow the body style.
            withStyle(
                style = SpanStyle(
                    fontSize = LocalTypography.current.body.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontStyle = LocalTypography.current.body.fontStyle,
                    fontFamily = LocalTypography.current.body.fontFamily
                )
            ) {
                // stringResource can be called here because buildAnnotatedString runs its builder
                // inline during this composition. The trip count goes in as a string argument.
                append(
                    stringResource(
                        R.string.monthly_card_member_message, model.monthlyMemberStat.tripCount.toString()
                    )
                )
            }
        }
        MonthlySummaryComposables.EmptyStateContent(title = stringResource(id = R.string.monthly_card_member_title),
            message = message,
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.m))
    }
}
