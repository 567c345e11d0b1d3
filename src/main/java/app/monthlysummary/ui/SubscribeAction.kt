/*
 * Builds a callback that sets the sheet to Idle, hides it asynchronously and passes the source tag
 * to onSelected. BottomSheetContent calls it with its own tag.
 */
package app.monthlysummary.ui

import kotlinx.coroutines.launch

fun SubscribeAction(viewModel: BottomSheetParams): (String) -> Unit {
    return { message ->
        viewModel.bottomSheetState.value = ScreenState.Idle
        viewModel.bottomSheetScope.launch { viewModel.hideBottomSheet() }
        viewModel.onSelected(message)
    }
}
