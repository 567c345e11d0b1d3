package screen

import confirm.ConfirmDialog

/**
 * What the trip screen shows over its content: nothing, or a confirmation dialog.
 */
sealed class ScreenState {

    object Idle : ScreenState()

    class Dialog(val builder: ConfirmDialog.Builder) : ScreenState()
}
