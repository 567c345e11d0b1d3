/*
 * Holds one region's polygon, its optional placemark and tap listener, and whether the region is
 * selected.
 */
package mirinia

import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject

data class MiriNiaMapItem(
    @JvmField var isSelected: Boolean,
    @JvmField val polygonMapObject: PolygonMapObject,
    @JvmField var placeMarkMapObject: PlacemarkMapObject?,
    val onPolygonTapListener: MapObjectTapListener?
)
