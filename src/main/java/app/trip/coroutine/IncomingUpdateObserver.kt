/*
 * Dispatches incoming update reasons: an unhandled trip calls checkUnhandledTrip(false), and a
 * forced session restore runs the restore, result and clear-trip coroutines through the execute
 * extension; any other reason is ignored.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.data.model.event.IncomingUpdateReasonType
import com.lorvonix.service.trip.ActiveTripService
import app.extensions.execute
import kotlinx.coroutines.flow.FlowCollector

class IncomingUpdateObserver(private val service: ActiveTripService) {

    suspend fun run() {
        service.incomingUpdateUseCase.subscribe.collect(IncomingUpdateCollector(service))
    }

    class IncomingUpdateCollector(private val service: ActiveTripService) : FlowCollector<IncomingUpdateReasonType> {
        override suspend fun emit(value: IncomingUpdateReasonType) {
            when (value) {
                IncomingUpdateReasonType.UNHANDLED_TRIP -> {
                    service.checkUnhandledTrip(false)
                }
                // The second lambda casts its argument to SessionRestoreUIModel, so whatever
                // execute passes it must be that type, or a ClassCastException is thrown.
                IncomingUpdateReasonType.FORCE_SESSION_RESTORE -> service.execute(
                    { RestoreSessionCoroutine(service)() },
                    { RestoreResultCoroutine(service)(it as SessionRestoreUIModel) },
                    { ClearTripCoroutine(service)(it) }
                )
                else -> {}
            }
        }

    }
}
