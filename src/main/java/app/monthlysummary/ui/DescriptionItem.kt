/*
 * Lazy-list item that shows a header-style info row with the description title, the non-member
 * per-day earning and the taxi type, followed by a small gap.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.theme.LocalSpacings

class DescriptionItem(
    private val model: MonthlySummaryDetailUiModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Passes isTextHeader = true, which PaymentBreakdownItem leaves out when it builds the
        // same kind of row for member earnings.
        MonthlySummaryComposables.SummaryInfoRow(title = stringResource(id = R.string.monthly_card_description_title),
            description = model.generalStat.nonMemberEarningPerDay,
            taxiType = model.taxiType,
            isTextHeader = true
        )
        // The s spacing keeps this row close to the next item.
        Spacer(modifier = Modifier.height(LocalSpacings.current.s))
    }
}
