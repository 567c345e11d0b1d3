/*
 * Shows one snackbar on the holder's host state and suspends for as long as showSnackbar does.
 */
package ui.aldavik.detail

import app.snackbar2.SnackbarUiModel

class ShowSnackbarContinuation(
    private val holder: AldaVikDetailStateHolder,
    private val model: SnackbarUiModel,
) {
    suspend operator fun invoke() {
        holder.snackbarHostState.showSnackbar(model)
    }
}
