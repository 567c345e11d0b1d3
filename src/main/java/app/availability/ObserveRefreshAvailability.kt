/*
 * Reruns the service's availability refresh each time the busy-mismatch subscription emits,
 * suspending while collecting.
 */
package app.availability

import com.lorvonix.service.availability.BusyStateService

internal class ObserveRefreshAvailability(private val service: BusyStateService) {
    suspend operator fun invoke() {
        service.busyMismatchUseCase.subscribe.collect {
            service.runRefreshAvailability()
        }
    }
}
