/*
 * Declares what a route drawer must supply, including requesting, validating and clearing routes
 * and building polylines, and reports route events to a RouteCallback. RouteRequest keeps the
 * latest trip location and the device position from the last accepted request, and passes updates
 * to its processor. setTripLocation stores the target and asks for a route at once if a position
 * has already been recorded. updateLocationThrottled lets at most one accepted request through
 * every five seconds.
 */
package widget.map

import android.location.Location
import app.extensions.toLocationModel
import app.location2.LatLon
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PolylineMapObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

abstract class RouteProcessor<R, T> {

    var listener: RouteCallback? = null

    /** Cleared before a fresh route is requested in place of the cached one. */
    var enabled = true

    abstract val routeCount: Int

    abstract fun validateLocationUpdate(start: LatLon, end: LatLon, route: String): Boolean

    abstract fun onRouteIndexChanged(index: Int)

    abstract fun setLoading(value: Boolean)

    abstract fun onRoutesCleared()

    abstract fun retryRequest()

    abstract fun requestRouteBetween(start: LatLon, end: LatLon, source: LatLon, route: String)

    abstract fun clearRoutes()

    abstract suspend fun requestRoute(index: Int, route: Deferred<T>)

    abstract suspend fun awaitRouteResult(result: Deferred<T>)

    abstract fun createPolylineFor(route: Any): PolylineMapObject

    abstract fun createPolylineForRoute(route: DrivingRoute): PolylineMapObject

    interface RouteCallback {
        fun onStarted()
        fun onPointsReceived(index: Int, points: List<Point?>?)
        fun onRouteError()
        fun onRouteRemoved(index: Int)
    }

    class RouteRequest(val processor: RouteProcessor<*, *>) {
        var lastLocation: LatLon? = null
        /**
         * Starts at 0, so the first throttled call always passes the time check.
         */
        var lastRequestTime: Long = 0
        /**
         * The provider name "RouteRequest" marks that no position has been recorded yet.
         * Location.set copies the provider as well, so after the first accepted update the
         * provider is "UNKNOWN_PROVIDER" and the check in setTripLocation passes.
         */
        val location = Location("RouteRequest")

        fun setTripLocation(tripLocation: LatLon, route: String) {
            lastLocation = tripLocation
            if (location.provider != "RouteRequest") {
                updateRouteLocation(location.toLocationModel(), tripLocation, route)
            }
        }

        fun updateRouteLocation(start: LatLon, end: LatLon, route: String) {
            // On acceptance the time is recorded and the start's latitude, longitude, bearing and
            // speed are copied in; accuracy is not copied.
            if (processor.validateLocationUpdate(start, end, route)) {
                lastRequestTime = System.currentTimeMillis()
                location.set(Location("UNKNOWN_PROVIDER").apply {
                    latitude = start.latitude
                    longitude = start.longitude
                    bearing = start.bearing
                    speed = start.speed
                })
            } else {
                // After a rejection the processor retries and the same arguments are checked
                // again, repeating until validateLocationUpdate accepts them.
                processor.retryRequest()
                updateRouteLocation(start, end, route)
            }
        }

        fun updateLocationThrottled(startLocation: LatLon, route: String) {
            // Does nothing until setTripLocation has stored a target.
            val target = lastLocation ?: return
            // For example, with the last request at 10000 ms, a call at 13000 ms gives a gap of
            // 3000 and returns early, while a call at 15000 ms goes ahead. A rejection here is
            // dropped and not retried.
            if (System.currentTimeMillis() - lastRequestTime < 5000L) return
            if (processor.validateLocationUpdate(startLocation, target, route)) {
                lastRequestTime = System.currentTimeMillis()
                location.set(Location("UNKNOWN_PROVIDER").apply {
                    latitude = startLocation.latitude
                    longitude = startLocation.longitude
                    bearing = startLocation.bearing
                    speed = startLocation.speed
                })
            }
        }
    }
}
