package app.home.viewmodel

import app.extensions.postSuccess
import app.location2.LatLon
import widget.map.CameraListener2
import widget.map.CameraListener2.CameraMoveReason

/**
 * Tracks camera interactions on the home screen.
 */
class ScreenInteractionListener(
    private val viewModel: HomeViewModel,
) : CameraListener2 {

    override fun invoke(moveReason: CameraMoveReason) {
        // Only user gestures turn location following off; programmatic moves leave it on.
        if (moveReason == CameraMoveReason.GESTURE && viewModel.followLocation) {
            viewModel.followLocation = false
        }
        // Every move start posts true, and onCameraStopped posts false.
        viewModel.cameraMovingMutable.postSuccess(true)
    }

    override fun onCameraStopped(location: LatLon) {
        viewModel.cameraMovingMutable.postSuccess(false)
    }
}
