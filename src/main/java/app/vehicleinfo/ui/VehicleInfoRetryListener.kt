/*
 * On run, asks the view model to reload its vehicle data.
 */
package app.vehicleinfo.ui

import callback.Action

class VehicleInfoRetryListener(private val viewModel: VehicleInfoViewModel) : Action {
    override fun run() {
        viewModel.retry()
    }
}
