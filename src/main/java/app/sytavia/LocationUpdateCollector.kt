package app.sytavia

import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import app.location2.LatLon

class LocationUpdateCollector(private val viewModel: SytaViaViewModel) {
    /**
     * Only the coordinates are forwarded. The address in the pair is dropped.
     */
    suspend fun collect(data: Pair<LatLon, String>) {
        viewModel.onLocationUpdated(data.first, "LocationUpdate")
    }
}
