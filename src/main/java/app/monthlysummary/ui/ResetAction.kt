/*
 * Builds a callback that sets the sheet to Ready, launches onCalculateRevenueButtonClicked, then
 * calls onClick without waiting for it.
 */
package app.monthlysummary.ui

import kotlinx.coroutines.launch

fun ResetAction(viewModel: BottomSheetParams): () -> Unit {
    return {
        viewModel.bottomSheetState.value = ScreenState.Ready
        viewModel.bottomSheetScope.launch { viewModel.onCalculateRevenueButtonClicked() }
        viewModel.onClick()
    }
}
