package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import app.location2.LatLon

class LocationChangeFilter(private val viewModel: SytaViaViewModel) {
    // Lets an update through only when its coordinates differ from the last known ones.
    suspend fun filter(data: Pair<LatLon, Boolean>): Boolean {
        val existing = viewModel.locationAddressLive.value?.first

        return if (existing != null) {
            existing.latitude != data.first.latitude || existing.longitude != data.first.longitude
        } else {
            // No location is known yet, so the first update always passes.
            true
        }
    }
}
