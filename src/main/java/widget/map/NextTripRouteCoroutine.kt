package widget.map

import app.map.YandexRoute
import com.yandex.mapkit.directions.driving.DrivingRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Draws the route to the next trip as a dashed polyline of the next-trip collection.
 */
class NextTripRouteCoroutine(
    private val route: YandexRoute,
    private val drivingRoute: DrivingRoute
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        route.awaitRouteResult(scope.async { route.createPolylineForRoute(drivingRoute) })
    }
}
