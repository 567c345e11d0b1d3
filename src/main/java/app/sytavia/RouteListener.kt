/*
 * Receives route-processor callbacks and writes their outcome into view model state. On start it
 * republishes the current location, and received points are stored with a refresh flagged. Errors
 * show a grey snackbar. Removal sets the paused flag and starts a twenty-second timeout that
 * clears the route error.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.extensions.postSuccess
import app.feedback2.LiveDataObserver
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.launch
import widget.map.RouteProcessor

class RouteListener(private val viewModel: SytaViaViewModel) : RouteProcessor.RouteCallback {

    override fun onStarted() {
        // Skipped once onRouteRemoved has set the paused flag.
        if (!viewModel.isPaused) {
            viewModel.currentLocation?.let { location ->
                viewModel.locationAddress.setValue(Pair(location, "RouteError"))
            }
        }
    }

    override fun onPointsReceived(routeIndex: Int, points: List<Point?>?) {
        viewModel.isMapVisible.set(routeIndex)
        viewModel.routePoints = points.orEmpty().filterNotNull()
        viewModel.routeRefreshPending = true
    }

    override fun onRouteError() {
        viewModel.tripEvents.postSuccess(
            LiveDataObserver.SnackbarState.Show(
                message = viewModel.context.getString(R.string.youAreOffTheGoogleRoute),
                backgroundColor = Color.GRAY
            )
        )
    }

    override fun onRouteRemoved(routeIndex: Int) {
        viewModel.isPaused = true
        // Only indices above 1 count as a route error: for example, index 2 sets true and index 1
        // sets false.
        viewModel.routeError.value = routeIndex > 1

        viewModel.tabIndexObservable.set(routeIndex)

        viewModel.viewModelScope.launch {
            RouteSelectionTimeout(viewModel).run()
        }
    }
}
