package cancel.reason.ui

import android.view.View
import app.extensions.hideKeyboard

/**
 * Click of "continue subscription": the driver keeps the plan, so the keyboard of the given view is
 * hidden and the sheet closes without sending anything.
 */
internal class ContinueSubscriptionHandler(
    private val fragment: CancelReasonsDialogFragment,
    private val view: View,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        fragment.requireContext().hideKeyboard(view)
        fragment.dismiss()
    }
}
