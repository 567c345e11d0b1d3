package app.availability

import com.lorvonix.service.availability.AvailableStateService

/**
 * Runs the session restore and returns its result.
 */
class SessionRestoreCollector internal constructor(private val service: AvailableStateService) {

    /**
     * Returns whatever flowRestore produces, unchanged, to the caller.
     */
    public suspend fun collect() =
        service.sessionRestoreUseCase.serviceRestore()
}
