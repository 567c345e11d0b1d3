package ui.pelnelin.posresult

/**
 * Loading holds until PosResponseCoroutine sets Content with a result.
 */
sealed interface ResultUiState {
    object Loading : ResultUiState
    data class Content(val result: TransactionResult) : ResultUiState
}
