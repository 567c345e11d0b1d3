/*
 * Fetches the current location once. A mocked fix shows an alert whose dismissal leads to the trip
 * cancel screen, while a real fix updates the view model and moves the camera. Failures and any
 * other result are silently ignored.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import result.ApiResult
import ui.pelnelin.activated.ClickListener

class SetCameraPositionJob(private val viewModel: SytaViaViewModel) {
    suspend fun run() {
        val result = viewModel.locationUpdates.getCurrentLocation()
        when (result) {
            is ApiResult.Success<Pair<app.location2.LatLon, Boolean>> -> {
                val data = result.value
                val isMocked = data.second
                if (isMocked) {
                    viewModel.showMockLocationAlert(
                        titleText = viewModel.context.getString(R.string.dialogTitleAlert),
                        message = viewModel.context.getString(R.string.setMockModeConfirmation),
                        actionDismissListener = ClickListener({ viewModel.navigateToTripCancelScreen() })
                    )
                } else {
                    // Recorded before the camera move, tagged "SetCameraPosition" to identify its
                    // source.
                    viewModel.onLocationUpdated(data.first, "SetCameraPosition")
                    viewModel.updateCameraPosition(data.first)
                }
            }

            else -> Unit
        }
    }
}
