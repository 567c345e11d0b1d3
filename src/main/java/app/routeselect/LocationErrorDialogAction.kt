/*
 * When cancel() runs, shows a location-error dialog that back and outside touches cannot close, so
 * the user must pick one of two buttons: retry posts true on the view model's route loading state,
 * and cancel ends the screen.
 */
package app.routeselect

import app.dialog.DialogModel
import app.extensions.postSuccess
import callback.CancelListener
import com.lorvonix.R

class LocationErrorDialogAction(private val viewModel: RouteSelectionViewModel) : CancelListener {
    override fun cancel() {
        viewModel.dialogManager.show(RouteDialogs.builder {
            tint(R.color.primary_black_color)
            icon(R.drawable.ic_logo_red)
            cancelable(false)
            outsideTouch(false)
            title(viewModel.resources.getString(R.string.errorlocation))
            positiveButton(DialogModel.DialogFactory.fromTitleResDefault(R.string.retry_location_text) {
                viewModel.routeLoadingState.postSuccess(true)
            })
            negativeButton(DialogModel.DialogFactory.fromTitleResDefault(R.string.cancel_location_text) {
                // A null result makes finishWithResult post searchDismissed rather than a route
                // result.
                viewModel.finishWithResult(null)
            })
        })
    }
}
