/*
 * Collects the service's forced session-restore stream and, on every emission, true or false,
 * hands the service's execute extension one restore sequence.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import app.extensions.execute
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector

class IncomingUpdateObserver2(private val service: ActiveTripService) {

    suspend fun observe() {
        service.forceTripSessionRestoreUseCase.subscribe.collect(IncomingUpdateCollector(service))
    }

    private class IncomingUpdateCollector(private val service: ActiveTripService) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The execute extension gets three lambdas: the restore call, a result handler that
            // casts its argument to SessionRestoreUIModel (any other type throws
            // ClassCastException), and ClearTripCoroutine run with the third lambda's argument.
            service.execute({ RestoreSessionCoroutine(service)() }, { RestoreResultCoroutine(service)(it as SessionRestoreUIModel) }, { ClearTripCoroutine(service)(it) })
        }
    }
}
