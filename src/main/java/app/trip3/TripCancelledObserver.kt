/*
 * Merges the cancellations from tripCancelled and nextTripCancelled into one collector. For each
 * cancellation, the collector may send a launch intent, shows an alert, and restarts a 16-second
 * timeout that runs DismissAction.
 */
package app.trip3

import androidx.lifecycle.viewModelScope
import app.extensions.DismissAction
import app.extensions.getLaunchPendingIntent
import com.lorvonix.domain.model.TripCancelledDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class TripCancelledObserver(viewModel: TripViewModel) : BaseTripObserver(viewModel) {
    override suspend operator fun invoke() {
        merge(
            viewModel.tripCancelled.observe(),
            viewModel.nextTripCancelled.observe()
        ).collect(TripCancelledCollector(viewModel))
    }

    class TripCancelledCollector(private val viewModel: TripViewModel) :
        FlowCollector<TripCancelledDTO> {
        override suspend fun emit(value: TripCancelledDTO) {
            // When the trip UI state is false, the launch pending intent is sent before the alert
            // is shown.
            if (viewModel.tripUiState.stateFlow.value.not()) {
                viewModel.offerManager.context.getLaunchPendingIntent().send()
            }
            viewModel.showAlert(
                title = value.message,
                priority = value.hasPriority,
                onDismiss = TripCancelledAction(viewModel, value),
                onConfirm = {
                    viewModel.applyDefaultInteractionClick()
                    if (viewModel.networkStatus.isEnabled) {
                        // The cancel steps run only when the network is enabled; otherwise the
                        // network alert is shown instead.
                        viewModel.cancelDialog()
                        viewModel.tripCancelOut(viewModel.tripStatus.string)
                        viewModel.driverImCanceled()
                    } else {
                        viewModel.showNetworkDisabledAlert(
                            titleText = viewModel.resourceProvider.getString(R.string.title_network_permission),
                            message = viewModel.resourceProvider.getString(R.string.enable_network_permission)
                        )
                    }
                },
            )
            val onTimeOut: () -> Unit = DismissAction(viewModel, value)
            // Cancelling the previous job first means only the latest cancellation's timeout can
            // fire. For example, a second event at 10 seconds moves the dismissal to 26 seconds.
            viewModel.tripJob?.cancel()
            // The job runs in viewModelScope, so clearing the view model also stops the timeout.
            viewModel.tripJob = viewModel.viewModelScope.launch {
                delay(16_000L)
                onTimeOut.invoke()
            }
        }
    }
}
