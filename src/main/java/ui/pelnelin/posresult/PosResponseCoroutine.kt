/*
 * Publishes a transaction result as the screen's Content state, replacing whatever state was there
 * before.
 */
package ui.pelnelin.posresult

suspend fun PosResponseCoroutine(viewModel: PelneLinResultViewModel, result: TransactionResult) {
    viewModel.uiStateFlow.value = ResultUiState.Content(result)
}
