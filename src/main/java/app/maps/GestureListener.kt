package app.maps

import app.location2.LatLon
import widget.map.CameraListener2

/**
 * Camera event listener that releases follow-mode on user gesture.
 */
class GestureListener(val viewModel: MapViewModel) : CameraListener2 {
    override fun invoke(reason: CameraListener2.CameraMoveReason) {
        // Only user gestures release follow mode; programmatic or animated camera moves leave it
        // unchanged.
        if (reason == CameraListener2.CameraMoveReason.GESTURE) {
            viewModel.setGestureActive(false)
        }
    }

    override fun onCameraStopped(target: LatLon) {}
}
