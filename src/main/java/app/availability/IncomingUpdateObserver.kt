package app.availability

import app.extensions.execute
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.data.model.event.IncomingUpdateReasonType
import com.lorvonix.service.availability.AvailableStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observer delegate that listens to incoming update events from the [IncomingUpdateUseCase].
 *
 * This component reacts to specific [IncomingUpdateReasonType] events and
 * triggers session restoration logic when a force session restore is requested.
 */
internal class IncomingUpdateObserver(private val service: AvailableStateService) {

    /**
     * Starts observing incoming update events.
     *
     * When a [IncomingUpdateReasonType.FORCE_SESSION_RESTORE] event is received,
     * session restoration is run through [execute].
     */
    suspend fun observe() {
        // collect suspends for as long as the subscription lasts, handling each event before the
        // next.
        service.incomingUpdateUseCase.subscribe.collect(IncomingUpdateCollector(service))
    }

    /**
     * [FlowCollector] implementation that handles incoming update events.
     *
     * Executes session restore logic when required.
     */
    class IncomingUpdateCollector(private val service: AvailableStateService) : FlowCollector<IncomingUpdateReasonType> {
        override suspend fun emit(value: IncomingUpdateReasonType) {
            when(value) {
                // Only FORCE_SESSION_RESTORE triggers work; every other reason is ignored. The
                // restore is handed to execute with one collector for the session and one for its
                // result.
                IncomingUpdateReasonType.FORCE_SESSION_RESTORE -> service.execute(
                    { SessionRestoreCollector(service).collect() },
                    { SessionRestoreResultCollector(service).collect(it as SessionRestoreUIModel) }
                )
                else -> {}
            }
        }
    }
}
