/*
 * Handles a failed API result by having the service check for an unhandled trip, passing false.
 */
package app.trip.coroutine

import com.lorvonix.service.trip.ActiveTripService
import result.ApiResult

class ClearTripCoroutine(private val service: ActiveTripService) {

    suspend operator fun invoke(failure: ApiResult.Failure) {
        service.checkUnhandledTrip(false)
    }
}
