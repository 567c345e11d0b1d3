/*
 * Describes one snackbar's text, optional action label, close-button flag and display duration.
 */
package app.snackbar2

data class SnackbarUiModel(
    val message: String,
    val actionLabel: String? = null, // null → no action button
    val showDismissButton: Boolean = true,
    val duration: SnackbarDuration = SnackbarDuration.LONG,
)
