/*
 * Casts the pair's first element to LatLon and passes it, with the service, to
 * ActiveTripService.publishLocation.
 */
package app.trip.coroutine

import app.location2.LatLon
import com.lorvonix.service.trip.ActiveTripService

class LocationUpdateObserver(private val service: ActiveTripService) {

    suspend fun observe(value: Pair<*, *>) =
        ActiveTripService.publishLocation(service, value.first as LatLon)
}
