package app.map

import com.yandex.mapkit.geometry.Point

// Read-only view of the points whose first entry is replaced by the start point
class PointListView(
    private val startPoint: Point,
    private val points: List<Point>
) : AbstractList<Point>() {
    override val size: Int
        get() = points.size

    override fun get(index: Int): Point {
        // Size follows points, so an empty points list also hides startPoint.
        return if (index == 0) startPoint else points[index]
    }
}
