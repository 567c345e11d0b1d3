package app.snackbar

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties

/**
 * Shows the [DialogData] held by [hostState] as a dialog: its icon, title, message and one or two
 * buttons. A button click clears the host state, then runs that button's action. While the state
 * holds null nothing is drawn.
 */
@Composable
fun DialogHost(hostState: SnackbarHostState) {
    val data = hostState.currentSnackbar.value ?: return
    AlertDialog(
        onDismissRequest = { hostState.show(null) },
        properties = DialogProperties(
            dismissOnBackPress = data.dismissOnBackPress,
            dismissOnClickOutside = data.dismissOnClickOutside,
        ),
        icon = data.icon?.let { icon -> { Icon(painter = painterResource(icon), contentDescription = null) } },
        title = data.title?.let { title -> { Text(title) } },
        text = data.message?.let { message -> { Text(message) } },
        confirmButton = {
            data.primaryButtonConfig?.let { config ->
                TextButton(onClick = {
                    hostState.show(null)
                    data.onPrimaryButtonClick()
                }) { Text(config.text) }
            }
        },
        dismissButton = data.secondaryButtonConfig?.let { config ->
            {
                TextButton(onClick = {
                    hostState.show(null)
                    data.onSecondaryButtonClick()
                }) { Text(config.text) }
            }
        },
    )
}
