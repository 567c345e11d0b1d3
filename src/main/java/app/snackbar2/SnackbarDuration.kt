package app.snackbar2

/**
 * How long a snackbar stays up; SnackbarHost turns it into milliseconds (INDEFINITE stays until
 * dismissed).
 */
enum class SnackbarDuration {
    SHORT,
    LONG,
    INDEFINITE,
}
