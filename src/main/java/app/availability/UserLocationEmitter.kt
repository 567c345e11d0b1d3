package app.availability

import result.ApiResult
import com.lorvonix.service.availability.AvailableStateService

internal class UserLocationEmitter(private val service: AvailableStateService) {

    /**
     * Emits the current user location.
     *
     * Steps:
     * 1. Get current location
     * 2. If success and the result is not flagged, publish the location
     */
    suspend fun emit() {
        val result = service.locationProvider.getCurrentLocation()
        if (result is ApiResult.Success) {
            val (location, isFallback) = result.value

            // Fallback locations are never published; a failed lookup publishes nothing either.
            if (!isFallback) {
                location.let(service::publishLocation)
            }
        }
    }
}
