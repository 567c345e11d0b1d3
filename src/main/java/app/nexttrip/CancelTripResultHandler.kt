/*
 * Handles a successful cancel result from NextTripViewModel.cancelTrip. A non-empty message opens
 * a dialog whose positive button clears tripManager.connected and posts true to cancelResult. An
 * empty message does both at once, so the fragment's cancelResultLive observer fires at once or
 * only after the button press.
 */
package app.nexttrip

import app.dialog.DialogModel
import app.dialog2.DialogFactory
import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.CancelTripUIModel

/**
 * Shows the returned message in a dialog, or reports the cancellation when there is none.
 */
class CancelTripResultHandler(
    private val nextTripViewModel: NextTripViewModel
) : suspend (CancelTripUIModel) -> Unit
{

    override suspend fun invoke(model: CancelTripUIModel) {

        // An empty message skips the dialog entirely.
        if (model.message.isNotEmpty())
        {
            nextTripViewModel.dialogManager.show(
                DialogFactory.DialogBuilder().apply {
                    iconRes = 2131231257
                    tintRes = 2131099889
                    // With both flags off and isCancellable false, the dialog is left only through
                    // its positive button, which posts the result.
                    cancelable = false
                    outsideTouch = false
                    title = model.message
                    positiveButton = DialogModel(
                        titleResId = 2132018130,
                        dismissible = true,
                        action = DialogModel.DialogFactory.ListenerDialogAction {

                            // connected is cleared before posting, so observers of cancelResult
                            // already see the manager disconnected.
                            nextTripViewModel.tripManager.connected=false
                            nextTripViewModel.cancelResult.postSuccess(true)
                        }
                    )
                },
                isCancellable = false
            )
        }

        else
        {

            nextTripViewModel.tripManager.connected=false
            nextTripViewModel.cancelResult.postSuccess(true)
        }


    }
}
