package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Composable that offer access to the [SnackbarHostState].
 */
@Composable
fun rememberSnackbarHostState(): SnackbarHostState {
    // Created once per composition and kept across recompositions.
    return remember { SnackbarHostState() }
}


class SnackbarHostState {
    // Current snackbar host state, exposed as state so changes in value will trigger recompositions
    // if observed in SnackbarHost.
    val currentSnackbar: MutableState<DialogData?> = mutableStateOf(null)

    /**
     * Passing null clears the current snackbar, and SnackbarHost then shows nothing.
     */
    fun show(data: DialogData?) {
        currentSnackbar.value = data
    }
}
