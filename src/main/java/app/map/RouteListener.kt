/*
 * Receives the single-route results of the next-trip request made in
 * YandexRoute.requestRouteBetween and records success or failure in routeError. It hands the first
 * route to NextTripRouteCoroutine on the main dispatcher and keeps the job so retryRequest can
 * cancel it.
 */
package app.map

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.runtime.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import widget.map.NextTripRouteCoroutine

internal class RouteListener(
  private val route: YandexRoute
) : DrivingSession.DrivingRouteListener {
  override fun onDrivingRoutes(routes: MutableList<DrivingRoute>) {
    route.routeError = false

    // An empty result still counts as success: routeError stays cleared, but currentRoute and
    // routeUpdateJob keep their previous values.
    if (routes.isEmpty()) {
      return
    }

    route.currentRoute = routes.firstOrNull()
    val drivingRoute = routes.first()
    route.routeUpdateJob = GlobalScope.launch(Dispatchers.Main, block = NextTripRouteCoroutine(route, drivingRoute))
  }

  override fun onDrivingRoutesError(error: Error) {
    route.routeError = true
    route.listener?.onStarted()
  }
}
