package app.snackbar

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

/** Shows the [DialogData] held by [hostState] (nothing while it holds null); closing it clears the state. */
@Composable
fun DialogHost(hostState: SnackbarHostState) {
    DialogHost(hostState.currentSnackbar.value) { hostState.show(null) }
}

/**
 * Shows [data] in a dialog window dimmed to 0.7 behind it: the new design ([DialogData.isNewDesign])
 * as [dialogButtons] with the message over the buttons, the old one as [DialogContent] (icon, title,
 * message, buttons). A dismiss runs [clear]; a button runs [clear], then its click handler.
 */
@Composable
fun DialogHost(data: DialogData?, clear: () -> Unit) {
    data ?: return
    Dialog(
        onDismissRequest = clear,
        properties = DialogProperties(data.dismissOnBackPress, data.dismissOnClickOutside),
    ) {
        (LocalView.current.parent as? DialogWindowProvider)?.window?.run {
            setDimAmount(0.7f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val onPrimaryClick = { clear(); data.onPrimaryButtonClick() }
        val onSecondaryClick = { clear(); data.onSecondaryButtonClick() }
        if (data.isNewDesign) {
            dialogButtons(
                data.message.orEmpty(), Modifier, data.buttonPlacement,
                data.primaryButtonConfig, onPrimaryClick, data.secondaryButtonConfig, onSecondaryClick,
            )
        } else {
            DialogContent(
                data.icon, data.iconType, data.title, data.message.orEmpty(), Modifier, data.buttonPlacement,
                data.primaryButtonConfig, onPrimaryClick, data.secondaryButtonConfig, onSecondaryClick,
            )
        }
    }
}
