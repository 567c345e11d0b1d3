/*
 * Holds one dialog button's label, filled-or-outlined flag and type, which defaults to POSITIVE.
 */
package app.snackbar

data class DialogButtonConfig(
    val text: String,
    val isPrimary: Boolean,
    val type : ButtonType = ButtonType.POSITIVE
)
