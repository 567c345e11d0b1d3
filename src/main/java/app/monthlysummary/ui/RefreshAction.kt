/*
 * Builds a callback that sets the sheet state to Idle, then hides the sheet in its coroutine
 * scope.
 */
package app.monthlysummary.ui

import kotlinx.coroutines.launch

fun RefreshAction(viewModel: BottomSheetParams): () -> Unit {
    return {
        viewModel.bottomSheetState.value = ScreenState.Idle
        viewModel.bottomSheetScope.launch { viewModel.hideBottomSheet() }
    }
}
