/*
 * Shows a modal dialog through the view model's dialog manager. Its only button closes it and runs
 * a NavigationActionRunnable for the view model.
 */
package contact

import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import app.dialog2.DialogFactory
import app.monthlysummary.ui.NavigationActionRunnable

internal class ContactUsDialogAction(private val viewModel: ContactViewModel) {
    suspend fun run() {
        viewModel.dialogManager.show(
            DialogFactory.DialogBuilder().apply {
                iconRes = 2131231221
                tintRes = 2131099886
                // Back and outside taps cannot close it, so the positive button is the only way
                // out.
                cancelable = false
                outsideTouch = false
                title = viewModel.resources.getString(2132017384)
                positiveButton = DialogModel(titleResId = 2132018130,
                    dismissible = true,
                    action = ListenerDialogAction(
                        NavigationActionRunnable(viewModel, 1)
                    ))
            },
            false)
    }
}
