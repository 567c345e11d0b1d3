/*
 * Lazy-list item that shows the total earning as the screen header, followed by a gap of the
 * theme's st spacing.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.theme.LocalSpacings

class DetailHeaderItem(
    private val model: MonthlySummaryDetailUiModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only the total is read here; the individual earnings are laid out by EarningsListItem.
        MonthlySummaryComposables.TotalEarningHeader(model.earningsUiModel.total)
        Spacer(modifier = Modifier.height(LocalSpacings.current.st))
    }
}
