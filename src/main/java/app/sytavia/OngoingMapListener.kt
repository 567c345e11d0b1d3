/*
 * Stops camera following when the user moves the map by gesture; other move reasons and camera
 * stops are ignored.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import app.location2.LatLon
import widget.map.CameraListener2

class OngoingMapListener(
    val viewModel: SytaViaViewModel,
) : CameraListener2 {
    override fun onCameraStopped(target: LatLon) {}

    override operator fun invoke(reason: CameraListener2.CameraMoveReason) {
        if (reason == CameraListener2.CameraMoveReason.GESTURE) {
            viewModel.setFollowingUser(false)
        }
    }
}
