/*
 * Builds a callback that runs loadMonthlySummaryDetail in viewModelScope, so clearing the view
 * model cancels the load.
 */
package app.monthlysummary.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReloadAction(viewModel: MonthlySummaryDetailViewModel): () -> Unit {
    return {
        viewModel.viewModelScope.launch { viewModel.loadMonthlySummaryDetail() }
    }
}
