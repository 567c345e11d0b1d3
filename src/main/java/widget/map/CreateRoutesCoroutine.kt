package widget.map

import app.map.YandexRoute
import com.yandex.mapkit.directions.driving.DrivingRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Draws the found routes: each route becomes a polyline of the route collection, styled by
 * requestRoute as selected or not after its index.
 */
class CreateRoutesCoroutine(
    private val routes: List<DrivingRoute>,
    private val owner: YandexRoute
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        routes.forEachIndexed { index, route ->
            owner.requestRoute(index, scope.async { owner.createPolylineFor(route) })
        }
    }
}
