/*
 * Waits three seconds, then, if a last known location exists, enables following the user and moves
 * the camera to it.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import kotlinx.coroutines.delay

class DestinationDelayJob(private val viewModel: SytaViaViewModel) {
    suspend fun run() {
        delay(3000)
        val location = viewModel.lastKnownLocation.get()
        if (location != null) {
            viewModel.isFollowingUser.value = true
            viewModel.updateCameraPosition(location)
        }
    }
}
