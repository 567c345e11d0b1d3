/*
 * Supplies a lazy-list item lambda that only calls the EmptyState composable, whatever the item.
 */
package monthlysummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object MonthlySummaryItemComposables {

    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        EmptyState()
    }
}
