/*
 * Copies each onGoing emission from the trip manager into the service's tripInProgress flag while
 * collecting.
 */
package app.trip.coroutine

import com.lorvonix.service.trip.ActiveTripService

class ObserveTripStatusCoroutine(private val service: ActiveTripService) {

    suspend fun observe() {
        service.tripManager.onGoing.collect {
            service.tripInProgress = it
        }
    }

}
