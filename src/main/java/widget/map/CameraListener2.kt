package widget.map

import app.location2.LatLon

/**
 * Listener of the map camera. The map view calls it once when a camera move begins, with the
 * reason of the move, and once when the camera stops, with the point it stopped at.
 */
interface CameraListener2 {

    /**
     * Why the camera moved: a user gesture, or a move made by the app (follow, zoom to route...).
     */
    enum class CameraMoveReason {
        GESTURE,
        SYSTEM
    }

    /**
     * A camera move began.
     */
    operator fun invoke(reason: CameraMoveReason)

    /**
     * The camera finished moving; target is the point at the centre of the map.
     */
    fun onCameraStopped(target: LatLon)
}
