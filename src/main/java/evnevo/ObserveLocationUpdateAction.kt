/*
 * Publishes the location from a location-string pair tagged "LocationUpdate"; the pair's string is
 * not used.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import app.location2.LatLon

internal class ObserveLocationUpdateAction(private val viewModel: EvneVoViewModel) {
    suspend operator fun invoke(it: Pair<LatLon, String>) = viewModel.publishLocation(it.first, "LocationUpdate")
}
