package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.DialogProperties
import app.snackbar.DialogData
import app.text.Text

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
 * Shows the dialog held by [dialogState]: title, message and up to two buttons. Each button first
 * closes the dialog, then runs its click handler. Back press and outside taps close it only when
 * the data allows them.
 */
@Composable
fun DialogHost(dialogState: DialogState) {
    val data = dialogState.data ?: return
    AlertDialog(
        onDismissRequest = { dialogState.dismiss() },
        confirmButton = {
            data.primaryButtonConfig?.let { config ->
                TextButton(onClick = {
                    dialogState.dismiss()
                    data.onPrimaryButtonClick()
                }) { Text(text = config.text) }
            }
        },
        dismissButton = data.secondaryButtonConfig?.let { config ->
            {
                TextButton(onClick = {
                    dialogState.dismiss()
                    data.onSecondaryButtonClick()
                }) { Text(text = config.text) }
            }
        },
        title = data.title?.let { title -> { Text(text = title) } },
        text = data.message?.let { message -> { Text(text = message) } },
        properties = DialogProperties(
            dismissOnBackPress = data.dismissOnBackPress,
            dismissOnClickOutside = data.dismissOnClickOutside
        )
    )
}
