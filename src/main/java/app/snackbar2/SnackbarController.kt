package app.snackbar2

/**
 * Each instance settles one showSnackbar call; the first of performAction or dismiss decides its
 * result.
 */
interface SnackbarController {
    val model: SnackbarUiModel
    fun performAction()   // called when action button is tapped
    fun dismiss()         // called on timeout / explicit dismiss
}
