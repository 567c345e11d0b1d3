package app.sytavia

import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import app.location2.LatLon
import widget.map.CameraListener2

class OngoingMapListener(
    val viewModel: SytaViaViewModel,
) : CameraListener2 {
    /**
     * Location updates are ignored here.
     */
    override fun onLocationEvent(latLon: LatLon) {}

    /**
     * Only user gestures stop following; camera moves made by the app keep it on.
     */
    override fun onMapEvent(reason: CameraListener2.CameraMoveReason) {
        if (reason == CameraListener2.CameraMoveReason.GESTURE) {
            viewModel.setFollowingUser(false)
        }
    }
}
