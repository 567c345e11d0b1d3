package app.snackbar

/**
 * Tone of a dialog's icon: SUCCESS tints it green, WARNING with the error colour (dark content in
 * dark theme), FAIL and any other type the alternative primary colour.
 */
enum class IconType {
    SUCCESS,
    WARNING,
    FAIL
}
