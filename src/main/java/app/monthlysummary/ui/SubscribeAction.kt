package app.monthlysummary.ui

import kotlinx.coroutines.launch

/**
 * Same steps as MessageAction: clear the content, hide the sheet, forward the message.
 */
fun SubscribeAction(viewModel: MonthlySummaryBottomSheetState): (String) -> Unit {
    return { message ->
        viewModel.bottomSheetState.value = ScreenState.Idle
        viewModel.scope.launch { viewModel.hideBottomSheet() }
        viewModel.onSelected(message)
    }
}
