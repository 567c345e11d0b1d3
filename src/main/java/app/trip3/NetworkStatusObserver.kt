/*
 * Collects the network state flow. False shows the network alert, and true dismisses the dialog
 * tagged NETWORK_DISABLED_ALERT_TAG.
 */
package app.trip3

import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusObserver(viewModel: TripViewModel) : BaseTripObserver(viewModel) {
    override suspend operator fun invoke() {
        viewModel.networkStatus.getNetworkState().collect(NetworkStatusCollector(viewModel))
    }

    class NetworkStatusCollector(private val viewModel: TripViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value.not()) {
                viewModel.showNetworkDisabledAlert(
                    titleText = viewModel.resourceProvider.getString(R.string.title_network_permission),
                    message = viewModel.resourceProvider.getString(R.string.enable_network_permission)
                )
            } else {
                viewModel.dialogManager.dismiss("NETWORK_DISABLED_ALERT_TAG")
                // Each true emission, not only a change from false, also closes tripManager.
                viewModel.tripManager.close()
            }
        }
    }
}
