package app.snackbar2

/**
 * How a [SnackbarHostState.showSnackbar] call ended: its action was tapped, or it was dismissed
 * (timeout or the close button).
 */
enum class SnackbarResult {
    ACTION_PERFORMED,
    DISMISSED,
}
