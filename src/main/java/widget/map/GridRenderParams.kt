package widget.map

import app.location2.LatLon
import com.yandex.mapkit.geometry.Point

/**
 * A plain value holder; every field is read-only and set at construction.
 */
class GridRenderParams(
    val location: LatLon,
    val zoom: Float,
    val speed: Boolean,
    val bearing: Float,
    val rotated: List<Point>,
    val active: Boolean,
)
