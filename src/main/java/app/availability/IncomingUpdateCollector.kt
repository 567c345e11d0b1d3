/*
 * Collects incoming update reasons and acts only on FORCE_SESSION_RESTORE, which it handles by
 * running a session restore through the service's execute extension and passing a result to a
 * result handler. Every other reason is ignored without any side effect.
 */
package app.availability

import com.lorvonix.data.model.event.IncomingUpdateReasonType
import com.lorvonix.service.availability.BusyStateService
import app.extensions.execute
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a session restore when an incoming update forces one.
 */
class IncomingUpdateCollector internal constructor(private val service: BusyStateService) {

    class IncomingUpdateEmitter(private val service: BusyStateService) : FlowCollector<IncomingUpdateReasonType> {
        override suspend fun emit(value: IncomingUpdateReasonType) {
            if (value == IncomingUpdateReasonType.FORCE_SESSION_RESTORE) {
                // The handler casts its argument to SessionRestoreUIModel, so an argument of any
                // other type makes that cast throw a ClassCastException.
                service.execute(
                    { SessionRestoreRunner(service)() },
                    { SessionRestoreResultHandler(service)(it as SessionRestoreUIModel) },
                )
            }
        }
    }

    public suspend fun collect() {
        service.incomingUpdateUseCase.subscribe.collect(IncomingUpdateEmitter(service))
    }
}
