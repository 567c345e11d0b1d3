/*
 * Passes each update's coordinates to the view model with the source tag "LocationUpdate"; the
 * pair's Boolean is ignored.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import app.location2.LatLon

class LocationUpdateCollector(private val viewModel: SytaViaViewModel) {
    suspend fun collect(data: Pair<LatLon, Boolean>) {
        viewModel.onLocationUpdated(data.first, "LocationUpdate")
    }
}
