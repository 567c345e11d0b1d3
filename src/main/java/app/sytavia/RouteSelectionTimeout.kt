/*
 * After twenty seconds, clears the route error flag and posts tracking as enabled.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import kotlinx.coroutines.delay

class RouteSelectionTimeout(private val viewModel: SytaViaViewModel) {
    suspend fun run() {
        delay(20000)
        viewModel.routeError.value = false
        viewModel.isTracking.postValue(true)
    }
}
