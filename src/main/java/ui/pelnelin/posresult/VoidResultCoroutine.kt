/*
 * Emits a long-duration snackbar effect on dialogEvents, with its message and action label
 * resolved from string resources.
 */
package ui.pelnelin.posresult

import app.snackbar2.SnackbarUiModel
import app.snackbar2.SnackbarDuration

suspend fun VoidResultCoroutine(viewModel: PelneLinResultViewModel) {
    viewModel.dialogEvents.emit(ResultEffect.ShowSnackbar(model = SnackbarUiModel(message = viewModel.resourceProvider.getString(2132018054), actionLabel = viewModel.resourceProvider.getString(2132017289), duration = SnackbarDuration.LONG)))
}
