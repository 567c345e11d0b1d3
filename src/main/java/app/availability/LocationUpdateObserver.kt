package app.availability

import app.location2.LatLon
import com.lorvonix.service.availability.AvailableStateService

/**
 * Handles location updates for the [AvailableStateService].
 */
internal class LocationUpdateObserver(private val service: AvailableStateService) {

    /**
     * Publishes the location carried as the first element of [update].
     */
    suspend fun onLocationUpdate(update: Pair<LatLon, *>) {
        // The pair's second element is ignored, and no fallback check is made here.
        service.publishLocation(update.first)
    }
}
