/*
 * Shows the snackbar, waits for its result, and runs the holder's onAction only if the action was
 * performed.
 */
package ui.pelnelin.posresult

import app.snackbar2.SnackbarResult
import app.snackbar2.SnackbarUiModel

suspend fun SnackbarCoroutine(holder: PelneLinResultStateHolder, snackbarModel: SnackbarUiModel) {
    val result = holder.snackbarHostState.showSnackbar(snackbarModel)
    if (result == SnackbarResult.ACTION_PERFORMED) {
        holder.onAction()
    }
}
