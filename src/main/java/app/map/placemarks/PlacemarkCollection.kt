/*
 * Keeps a local list of placemarks in step with a map object collection. addPlacemark2 creates a
 * placemark on the map and appends it, clear empties both, and removeByUserData drops the first
 * match from both. Plain add and remove calls inherited from the list touch only the list and
 * leave the map as it is.
 */
package app.map.placemarks

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider

class PlacemarkCollection(
    private val collection: MapObjectCollection,
    initialCapacity: Int
) : ArrayList<PlacemarkMapObject>(initialCapacity) {
    /**
     * The map creates the object first; the returned placemark is then appended here, so the list
     * holds the same instance the map shows.
     */
    fun addPlacemark2(point: Point, provider: ImageProvider, style: IconStyle): PlacemarkMapObject {
        return collection.addPlacemark(point, provider, style).also { add(it) }
    }

    override fun clear() {
        collection.clear()
        super.clear()
    }

    override fun contains(element: PlacemarkMapObject): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PlacemarkMapObject): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PlacemarkMapObject): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PlacemarkMapObject): Boolean {
        return super.remove(element)
    }

    /**
     * Matches with ==, so a null argument selects the first placemark whose userData is null. At
     * most one placemark is removed per call, and a miss does nothing.
     */
    fun removeByUserData(userData: String?) {
        val markerToRemove = firstOrNull { it.userData == userData }
        if (markerToRemove != null) {
            collection.remove(markerToRemove)
            remove(markerToRemove)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
