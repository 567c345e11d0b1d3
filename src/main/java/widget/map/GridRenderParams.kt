package widget.map

import app.location2.LatLon
import com.yandex.mapkit.geometry.Point

/**
 * A plain value holder; every field is read-only and set at construction.
 */
class GridRenderParams(
    val location: LatLon,
    val zoom: Float,
    val animated: Boolean,
    val rotation: Float,
    val points: List<Point>,
    val enabled: Boolean,
) {
    companion object {
        /**
         * A camera state on one point: no rotation and no route to snap to.
         */
        @JvmStatic
        @JvmOverloads
        fun create(location: LatLon, zoom: Float, animated: Boolean = false): GridRenderParams =
            GridRenderParams(location, zoom, animated, 0f, emptyList(), false)
    }
}
