package widget.map

import android.location.Location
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

    /**
     * A camera state on a location fix (the GeoLocation the screens hold).
     */
    constructor(location: Location, zoom: Float, animated: Boolean, rotation: Float, points: List<Point>, enabled: Boolean) :
        this(latLonOf(location), zoom, animated, rotation, points, enabled)

    companion object {
        /**
         * A camera state on one point: no rotation and no route to snap to.
         */
        @JvmStatic
        @JvmOverloads
        fun create(location: LatLon, zoom: Float, animated: Boolean = false): GridRenderParams =
            GridRenderParams(location, zoom, animated, 0f, emptyList(), false)

        @JvmStatic
        @JvmOverloads
        fun create(location: Location, zoom: Float, animated: Boolean = false): GridRenderParams =
            create(latLonOf(location), zoom, animated)

        // Position, bearing and speed of the fix; accuracy only when the fix has one.
        private fun latLonOf(location: Location): LatLon =
            LatLon(location.latitude, location.longitude, location.bearing, location.speed, if (location.hasAccuracy()) location.accuracy else null)
    }
}
