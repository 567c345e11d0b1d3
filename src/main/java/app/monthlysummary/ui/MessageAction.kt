/*
 * Builds a callback that sets the sheet state to Idle, hides the sheet in its scope and passes the
 * given message to onSelected.
 */
package app.monthlysummary.ui

import kotlinx.coroutines.launch

fun MessageAction(viewModel: BottomSheetParams): (String) -> Unit {
    return { message ->
        viewModel.bottomSheetState.value = ScreenState.Idle
        viewModel.bottomSheetScope.launch { viewModel.hideBottomSheet() }
        viewModel.onSelected(message)
    }
}
