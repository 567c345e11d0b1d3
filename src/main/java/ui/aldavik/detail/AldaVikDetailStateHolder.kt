package ui.aldavik.detail

import app.snackbar.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Dialogs go through the app.snackbar host state, snackbars through the app.snackbar2 one.
 */
class AldaVikDetailStateHolder(
    val dialogHostState: SnackbarHostState,
    val snackbarHostState: app.snackbar2.SnackbarHostState,
    val snackbarScope: CoroutineScope
)
