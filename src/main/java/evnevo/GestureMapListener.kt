/*
 * Turns camera following off when the map camera moves because of a user gesture; other move
 * reasons and camera stops leave following unchanged.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import app.location2.LatLon
import widget.map.CameraListener2
import widget.map.CameraListener2.CameraMoveReason

class GestureMapListener(private val viewModel: EvneVoViewModel) : CameraListener2 {
    override fun invoke(reason: CameraMoveReason) {
        if (reason == CameraMoveReason.GESTURE)
            viewModel.setCameraFollowing(false)
    }

    override fun onCameraStopped(target: LatLon) {
        //do nothing when camera idle
    }
}
