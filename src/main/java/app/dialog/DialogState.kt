package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.snackbar.DialogData

/**
 * The dialog a screen shows, if any. Setting data shows it; a button press or dismiss clears it.
 */
class DialogState {
    var data by mutableStateOf<DialogData?>(null)
        private set

    fun show(dialogData: DialogData) {
        data = dialogData
    }

    fun dismiss() {
        data = null
    }
}

@Composable
fun rememberDialogState(): DialogState = remember { DialogState() }

/**
 * Shows the dialog held by [dialogState] as app.snackbar.DialogHost draws it; a button press or a
 * dismiss clears the state first.
 */
@Composable
fun DialogHost(dialogState: DialogState) {
    app.snackbar.DialogHost(dialogState.data) { dialogState.dismiss() }
}
