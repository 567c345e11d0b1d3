/*
 * Handles a successful driver-side cancellation. It marks the trip cancelled and logs an analytics
 * event. Then it either shows a blocking dialog when the result carries a message, or resets the
 * driver to available and refreshes the widget.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import app.dialog2.DialogFactory.DialogBuilder
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.CancelTripUIModel
import com.lorvonix.widget.availability.AvailabilityState

internal class CancelTripResultHandler(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke(result: CancelTripUIModel) {
        // Set on both branches below, before the analytics event is logged.
        viewModel.tripUpdateChecker.isTripCancelled = true
        val eventData = mutableMapOf(
            "waitingTime" to viewModel.waitingSeconds.toString(),
            "cancelledBy" to "driver",
            "status" to "active"
        )
        viewModel.analytics.logEvent("TripCancelled", eventData)
        // A non-empty message takes the dialog path, whose OK button only returns to content and
        // does not reset availability.
        if (result.message.isNotEmpty()) viewModel.dialogManager.show(DialogBuilder().apply {
            iconRes = R.drawable.ic_error_icon
            tintRes = R.color.danger
            cancelable = false
            outsideTouch = false
            setTitle(result.message)
            positiveButton = DialogModel(R.string.dialog_general_ok_button_text, null, true, ListenerDialogAction {
                viewModel.showContent()
            })
        }, false)
        else with(viewModel.tripManager) {
            // Empty message: the reset runs first, so hasActiveTrip reads the post-reset state
            // when the widget state is built.
            resetToAvailable()
            viewModel.broadcasts.sendWidgetState(AvailabilityState.Available(hasActiveTrip()))
            viewModel.showContent()
        }
    }
}
