/*
 * Holds shared geometry helpers and caches for drawing grid cells. It tests a point against the
 * visible map region, averages a cell's coordinates into its center and turns coordinates into map
 * points. The caches live in a singleton object, so they persist for the life of the process and
 * are shared by every caller.
 */
package app.map

import android.util.SparseArray
import app.extensions.toCoordinates
import app.location2.LatLon
import com.lorvonix.domain.model.uimodel.GridDTO
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion
import com.yandex.runtime.image.ImageProvider

object GridGeometry {

    /**
     * Passed as the hole list of each cell polygon, because cells have no holes. One empty
     * instance is reused.
     */
    val EMPTY_HOLES = ArrayList<LinearRing>(0)
    /**
     * Maps a hex color string to its parsed color int. It is filled lazily, once per distinct
     * string.
     */
    val colorByHex = HashMap<String, Int>()
    /**
     * Maps a bonus amount to its rendered marker icon. SparseArray keys it by int without boxing.
     */
    val pointIconCache = SparseArray<ImageProvider>()
    val bonusIconCache = SparseArray<ImageProvider>()

    /**
     * All bounds are inclusive. When topLeft's longitude is not less than bottomRight's, the
     * region wraps around the antimeridian. For example, with topLeft 170 and bottomRight -170, a
     * point at 175 passes because it is at or above 170.
     */
    fun isPointInRegion(region: VisibleRegion, point: Point): Boolean {
        return if (region.topLeft.longitude < region.bottomRight.longitude) {
            point.longitude <= region.bottomRight.longitude &&
                    point.longitude >= region.topLeft.longitude &&
                    point.latitude <= region.topLeft.latitude &&
                    point.latitude >= region.bottomRight.latitude
        } else {
            // Region crosses the antimeridian
            (point.longitude <= region.bottomRight.longitude ||
                    point.longitude >= region.topLeft.longitude) &&
                    point.latitude <= region.topLeft.latitude &&
                    point.latitude >= region.bottomRight.latitude
        }
    }

    /**
     * Takes the arithmetic mean of coordinate[0] and of coordinate[1] separately. For example,
     * (0,0) and (2,4) give Point(1,2). An empty coordinate list divides 0.0 by 0 and gives NaN.
     */
    fun centerPoint(dto: GridDTO): Point {
        var totalX = 0.0
        for (coordinate in dto.coordinates) totalX += coordinate[0]
        val averageX = totalX / dto.coordinates.size

        var totalY = 0.0
        for (coordinate in dto.coordinates) totalY += coordinate[1]
        val averageY = totalY / dto.coordinates.size

        return Point(averageX, averageY)
    }

    /**
     * Uses the same averaging as centerPoint, then converts the Point to LatLon through
     * toCoordinates.
     */
    fun centerGeoPoint(dto: GridDTO): LatLon {
        var totalX = 0.0
        for (coordinate in dto.coordinates) totalX += coordinate[0]
        val averageX = totalX / dto.coordinates.size

        var totalY = 0.0
        for (coordinate in dto.coordinates) totalY += coordinate[1]
        val averageY = totalY / dto.coordinates.size
        return Point(averageX, averageY).toCoordinates()
    }

    /**
     * Keeps the coordinate order, which is the ring order of the polygon. The list is presized to
     * the coordinate count.
     */
    fun toPoints(dto: GridDTO): ArrayList<Point> {
        val list = ArrayList<Point>(dto.coordinates.size)
        for (coordinate in dto.coordinates) {
            list.add(Point(coordinate[0], coordinate[1]))
        }
        return list
    }
}
