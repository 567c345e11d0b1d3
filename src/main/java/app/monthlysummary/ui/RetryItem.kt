/*
 * Lazy-list item that shows the revenue action button and passes it the given onRetry callback
 * unchanged, followed by an m spacer. The caller decides what a retry does.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.LocalSpacings

class RetryItem(
    private val onRetry: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        MonthlySummaryComposables.RevenueActionButton(onRetry = onRetry)
        Spacer(modifier = Modifier.height(LocalSpacings.current.m))
    }
}
