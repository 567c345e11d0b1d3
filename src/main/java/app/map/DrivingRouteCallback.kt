/*
 * Handles the answer to a driving-route request by writing it into the owning YandexRoute. On
 * success it clears the error and pending flags, drops earlier routes, stores the new ones by
 * index and starts a main-thread coroutine that draws them. It then selects route 0 and notifies
 * the listener. On failure it sets the error flag and clears the pending flag.
 */
package app.map

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.runtime.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import widget.map.CreateRoutesCoroutine

class DrivingRouteCallback(private val owner: YandexRoute) : DrivingSession.DrivingRouteListener {
    override fun onDrivingRoutes(routes: MutableList<DrivingRoute>) {
        owner.routeError = false
        owner.routeRequestPending.set(false)
        // Routes from an earlier answer are cleared before the empty check, so an empty result
        // still removes them.
        if (owner.routesLoaded) owner.onRoutesCleared()
        if (routes.isEmpty()) return
        owner.routesLoaded = true
        routes.forEachIndexed { index, route ->
            owner.routesByIndex[index] = route
        }
        owner.nextTripJob = GlobalScope.launch(
            Dispatchers.Main,
            block = CreateRoutesCoroutine(routes, owner)
        )
        owner.selectedIndex = 0
        val callback = owner.listener
        if (callback != null) {
            // The listener gets the geometry of route 0, which was just selected, and then the
            // route count.
            callback.onPointsReceived(0, routes[0].geometry.points)
            callback.onRouteRemoved(routes.size)
        }
    }

    override fun onDrivingRoutesError(error: Error) {
        owner.routeError = true
        owner.routeRequestPending.set(false)
        owner.listener?.onStarted()
    }
}
