/*
 * Asks the location provider for the current location once per call. It publishes the first
 * component only when the result is a Success whose second flag is false, and any other result is
 * ignored.
 */
package app.availability

import com.lorvonix.service.availability.BusyStateService
import result.ApiResult

/**
 * Publishes the current user location unless the provider flags it.
 */
class UserLocationCollector internal constructor(private val service: BusyStateService) {
    public suspend fun collect() {
            when (val location = service.locationProvider.getCurrentLocation()) {
                is ApiResult.Success -> {
                    if (location.value.second.not()) service.publishLocation(location.value.first)
                }
                else -> {}
            }
    }
}
