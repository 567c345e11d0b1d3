package ui.pelnelin.posresult

import app.snackbar.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

// Dialog and snackbar holder
class PelneLinResultStateHolder(
    val dialogHostState: SnackbarHostState, // For the dialog
    val snackbarHostState: app.snackbar2.SnackbarHostState, // for the snackbar
    val snackbarScope: CoroutineScope,
    val onAction: () -> Unit
)
