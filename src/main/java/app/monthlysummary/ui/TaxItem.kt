/*
 * Lazy-list item that shows the member's non-commission amount as a single title-styled span under
 * the tax title in an empty-state block, followed by an m spacer.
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
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.theme.LocalSpacings
import ui.theme.LocalTypography

class TaxItem(
    private val model: MonthlySummaryDetailUiModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Unlike FeesItem, this message has a single span with no extra text, so the block's
        // message is just the amount.
        val annotatedMessage = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = LocalTypography.current.title.fontSize,
                    fontWeight = LocalTypography.current.title.fontWeight,
                    fontStyle = LocalTypography.current.title.fontStyle,
                    fontFamily = LocalTypography.current.title.fontFamily
                )
            ) {
                // The amount is appended exactly as the model holds it, with no formatting added
                // here.
                append(model.monthlyMemberStat.nonCommissionAmount)
            }
        }
        // The same empty-state block used for the member fees gives the tax figure a matching
        // look.
        MonthlySummaryComposables.EmptyStateContent(title = stringResource(id = R.string.monthly_card_tax_title),
            message = annotatedMessage
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.m))
    }
}
