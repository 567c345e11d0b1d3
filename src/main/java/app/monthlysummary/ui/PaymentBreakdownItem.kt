/*
 * Lazy-list item that shows an info row with the monthly earnings title, the member per-day
 * earning and the taxi type. A horizontal divider follows, with an m spacer on each side.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.divider.Divider
import ui.theme.ColorPalette
import ui.theme.LocalDarkFlag
import ui.theme.LocalSpacings
import androidx.compose.ui.res.stringResource

class PaymentBreakdownItem(
    private val model: MonthlySummaryDetailUiModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // isTextHeader is left at its default here, unlike in DescriptionItem, which sets it to
        // true.
        MonthlySummaryComposables.SummaryInfoRow(title = stringResource(id = R.string.monthly_earnings_title),
            description = model.generalStat.memberEarningPerDay,
            taxiType = model.taxiType
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.m))
        Divider(
            horizontal = true,
            modifier = Modifier.padding(horizontal = LocalSpacings.current.m),
            color = if (LocalDarkFlag.current) ColorPalette.current.neutralTilted50
            else ColorPalette.current.neutralTilted400
        )
        Spacer(modifier = Modifier.height(LocalSpacings.current.m))
    }
}
