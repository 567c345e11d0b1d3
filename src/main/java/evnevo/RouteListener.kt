/*
 * Feeds route results into the EvneVoViewModel; only received points have an effect, and every
 * other callback does nothing.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import com.yandex.mapkit.geometry.Point
import widget.map.RouteProcessor

class RouteListener(
    private val viewModel: EvneVoViewModel
) : RouteProcessor.RouteCallback {

    override fun onStarted() = Unit

    override fun onPointsReceived(index: Int, points: List<Point?>?) {
        // The index is ignored, so each delivery replaces the whole route; a null list or a null
        // point is dropped.
        viewModel.routePoints = points.orEmpty().filterNotNull()
        viewModel.routeRecenterPending = true
    }

    override fun onRouteError() = Unit

    override fun onRouteRemoved(index: Int) = Unit
}
