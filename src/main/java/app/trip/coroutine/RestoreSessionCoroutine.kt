/*
 * Runs the service's session-restore use case and returns whatever serviceRestore produces.
 */
package app.trip.coroutine

import com.lorvonix.service.trip.ActiveTripService

class RestoreSessionCoroutine(private val service: ActiveTripService) {

    suspend operator fun invoke() = service.sessionRestoreUseCase.serviceRestore()
}
