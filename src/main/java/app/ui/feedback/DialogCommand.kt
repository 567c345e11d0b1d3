/*
 * Sealed dialog command whose only variant carries the DialogStateData to show.
 */
package app.ui.feedback

import app.dialog2.DialogStateHolder.DialogStateData

sealed class DialogCommand {
  data class Show(
    val builder: DialogStateData,
  ) : DialogCommand()
}
