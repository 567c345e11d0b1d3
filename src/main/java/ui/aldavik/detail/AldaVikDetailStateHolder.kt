package ui.aldavik.detail

import app.snackbar.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.snackbar.DialogData
import app.snackbar2.SnackbarUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dialogs go through the app.snackbar host state, snackbars through the app.snackbar2 one.
 */
class AldaVikDetailStateHolder(
    val dialogHostState: SnackbarHostState,
    val snackbarHostState: app.snackbar2.SnackbarHostState,
    val snackbarScope: CoroutineScope
) {
    /** Shows the dialog through the dialog host; it stays until one of its buttons is tapped. */
    fun showErrorDialog(data: DialogData) = dialogHostState.show(data)

    /**
     * Shows the snackbar in [snackbarScope], so the caller does not wait for it to be dismissed;
     * snackbars asked for meanwhile queue up in the host state.
     */
    fun showJoinSnackbar(model: SnackbarUiModel) {
        snackbarScope.launch { ShowSnackbarContinuation(this@AldaVikDetailStateHolder, model)() }
    }
}

/**
 * The detail screen's host states and snackbar scope, created once per composition.
 */
@Composable
fun rememberDetailHostState(): AldaVikDetailStateHolder {
    val dialogHostState = app.snackbar.rememberSnackbarHostState()
    val snackbarHostState = app.snackbar2.rememberSnackbarHostState()
    val snackbarScope = rememberCoroutineScope()
    return remember { AldaVikDetailStateHolder(dialogHostState, snackbarHostState, snackbarScope) }
}
