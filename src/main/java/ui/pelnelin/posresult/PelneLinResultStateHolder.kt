/*
 * Bundles the dialog host, the snackbar host, the scope used to show snackbars, and the callback
 * to run when a snackbar's action is pressed.
 */
package ui.pelnelin.posresult

import app.dialog.DialogState
import app.snackbar2.SnackbarUiModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

// Dialog and snackbar holder
class PelneLinResultStateHolder(
    val dialogHostState: DialogState, // For the dialog
    val snackbarHostState: app.snackbar2.SnackbarHostState, // for the snackbar
    val snackbarScope: CoroutineScope,
    val onAction: () -> Unit
) {
    fun showSnackbar(model: SnackbarUiModel) {
        // Showing a snackbar suspends, so it is launched in snackbarScope; SnackbarCoroutine then
        // calls onAction if the action was pressed.
        snackbarScope.launch { SnackbarCoroutine(this@PelneLinResultStateHolder, model) }
    }

    fun showDialog(data: app.snackbar.DialogData) {
        dialogHostState.show(data)
    }
}
