/*
 * Sealed snackbar commands, where Show and Dismiss both identify the snackbar by tag.
 */
package app.ui.feedback

import app.dialog2.DialogFactory.DialogBuilder

sealed class SnackbarCommand {

  data class Show(
    val tag: String,
    val hasPriority: Boolean,
    val builder: DialogBuilder,
  ) : SnackbarCommand()

  data class Dismiss(val tag: String) : SnackbarCommand()
}
