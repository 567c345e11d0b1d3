/*
 * Reads the current location once and publishes the first element of its pair only on success, and
 * only when the second element is false.
 */
package app.trip.coroutine

import result.ApiResult
import com.lorvonix.service.trip.ActiveTripService

class EmitUserLocationCoroutine(private val service: ActiveTripService) {

    suspend fun run() {
        val result = service.locationProvider.getCurrentLocation()
        if (result is ApiResult.Success) {
            if (!result.data.second)
                ActiveTripService.publishLocation(service, result.data.first)
        }
    }
}
