/*
 * Lazy-list item that lays out every entry of the model's earnings side by side in one padded row
 * with s gaps, followed by an xl spacer. An empty list gives an empty row but keeps the spacer.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.theme.LocalSpacings

class EarningsListItem(
    private val model: MonthlySummaryDetailUiModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    horizontal = LocalSpacings.current.m
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.s)
        ) {
            for (earning in model.earningsUiModel.earnings) {
                MonthlySummaryComposables.EarningItem(earning = earning,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f, fill = false)
                )
            }
        }
        Spacer(modifier = Modifier.height(LocalSpacings.current.xl))
    }
}
