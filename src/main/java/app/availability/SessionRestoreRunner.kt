/*
 * Runs the session restore use case and returns whatever it produces.
 */
package app.availability

import com.lorvonix.service.availability.BusyStateService

internal class SessionRestoreRunner(private val service: BusyStateService) {
    suspend operator fun invoke() = service.sessionRestoreUseCase.execute()
}
