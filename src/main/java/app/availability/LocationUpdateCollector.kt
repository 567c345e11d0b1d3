package app.availability

import app.location2.LatLon
import com.lorvonix.service.availability.BusyStateService

/**
 * Publishes each location update received by the busy state service.
 */
class LocationUpdateCollector internal constructor(private val service: BusyStateService) {

    /**
     * The pair's flag is ignored, so every update is published.
     */
    public suspend fun collect(model: Pair<LatLon, Boolean>) {
        service.publishLocation(location = model.first)
    }
}
