/*
 * Lets a location update through only when its latitude or longitude differs from the last stored
 * update, or when no earlier update exists.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import app.location2.LatLon

internal class ObserveLocationUpdateFilter(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke(it: Pair<LatLon, String>): Boolean =
        viewModel.lastLocationUpdate.value?.first?.let { oldLatLon ->
            oldLatLon.latitude != it.first.latitude || oldLatLon.longitude != it.first.longitude
        } ?: true
}
