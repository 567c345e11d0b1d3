/*
 * Reacts to each trip-fee change emission, without reading its Boolean value. When the app is in
 * the background, it brings the app forward and posts a payment-completed notification. In every
 * case it marks the trip finalized, clears the payment error and shows the trip-complete dialog.
 */
package app.endtrip

import app.extensions.getLaunchPendingIntent
import app.extensions.postSuccess
import com.lorvonix.R
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTripFeeCollector(
    private val viewModel: EndTripViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!viewModel.foregroundState.state.value) {
            viewModel.contextProvider.context.getLaunchPendingIntent().send()
        }

        viewModel.isTripFinalized = true
        // Zeroes the toll status counter once the trip counts as finalized.
        viewModel.tollStatusHandler.counter.set(0)

        if (!viewModel.foregroundState.state.value) {
            val contentTitle =
                viewModel.resourceProvider.getString(R.string.payment_completed_title)
            val contentText =
                viewModel.resourceProvider.getString(R.string.payment_completed_content)
            viewModel.tripManager.showNotification(contentTitle, contentText)
        }

        viewModel.paymentErrorLiveData postSuccess false
        viewModel.dialogManager.show(viewModel.tollRoadChangeListener.tripCompleteDialog, false)
    }
}
