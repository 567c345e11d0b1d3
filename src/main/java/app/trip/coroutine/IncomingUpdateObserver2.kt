package app.trip.coroutine

import app.extensions.execute
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class IncomingUpdateObserver2(private val service: ActiveTripService) {

    suspend fun observe() {
        service.forceSessionRestoreUseCase.subscribe.collect(IncomingUpdateCollector(service))
    }

    private class IncomingUpdateCollector(private val service: ActiveTripService) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The emitted flag is never read; every emission, true or false, runs the restore,
            // result and clear steps through execute.
            service.execute(RestoreSessionCoroutine(service), RestoreResultCoroutine(service), ClearTripCoroutine(service))
        }
    }
}
