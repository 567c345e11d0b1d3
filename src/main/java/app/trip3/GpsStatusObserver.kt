/*
 * Collects the GPS status flow. A false value shows the location alert, and a true value dismisses
 * the dialog tagged LOCATION_DISABLED_ALERT_TAG.
 */
package app.trip3

import kotlinx.coroutines.flow.FlowCollector

class GpsStatusObserver(viewModel: TripViewModel) : BaseTripObserver(viewModel) {
    override suspend operator fun invoke() {
        viewModel.locationProvider.gpsStatus.collect(GpsStatusCollector(viewModel))
    }

    class GpsStatusCollector(private val viewModel: TripViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value.not()) {
                viewModel.showLocationDisabledAlert(
                    titleText = viewModel.resourceProvider.getString(R.string.title_location_permission),
                    message = viewModel.resourceProvider.getString(R.string.enable_location_permission),
                )
            } else {
                // The tag must match the tag used by the location alert for this dismiss to close
                // it.
                viewModel.dialogManager.dismiss("LOCATION_DISABLED_ALERT_TAG")
            }
        }
    }
}
