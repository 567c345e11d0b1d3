/*
 * Copies each value from the verify-activated use case's subscribe flow into the service's
 * isPickupStarted flag.
 */
package app.trip.coroutine

import com.lorvonix.service.trip.ActiveTripService

class ObserveVerifyActivatedCoroutine(private val service: ActiveTripService) {

    suspend fun observe() {
        service.verifyActivatedUseCase.subscribe.collect {
            service.isPickupStarted = it
        }
    }
}
