/*
 * One-off effects the result screen emits: show a dialog with the given data, or show a snackbar.
 */
package ui.pelnelin.posresult

import app.snackbar.DialogData
import app.snackbar2.SnackbarUiModel

sealed interface ResultEffect {
    data class ShowDialog(val data: DialogData) : ResultEffect
    data class ShowSnackbar(val model: SnackbarUiModel) : ResultEffect
}
