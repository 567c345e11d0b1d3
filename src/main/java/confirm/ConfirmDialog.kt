package confirm

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Yes/no confirmation built by the trip screen's view model and shown by the activity that
 * observes its view state.
 */
object ConfirmDialog {

    class Builder {
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
        var message: String? = null
        var positiveAction: () -> Unit = {}
        var negativeAction: () -> Unit = {}

        /** Shows the dialog on [activity] with the common OK / cancel buttons. */
        fun show(activity: Activity): AlertDialog =
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok) { _, _ -> positiveAction() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> negativeAction() }
                .create()
                .also {
                    it.setCanceledOnTouchOutside(canceledOnTouchOutside)
                    it.show()
                }
    }
}
