package app.trip3

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Sessions restored outside the trip screen (by the trip services after a reconnect). The open
 * trip screen applies each one without forcing it; with no trip screen open nothing is kept.
 */
object SessionRestoreEvents {

    private val restoredSessions = MutableSharedFlow<SessionRestoreUIModel>(extraBufferCapacity = 1)

    val sessionRestored: SharedFlow<SessionRestoreUIModel> = restoredSessions

    /** Called by whoever restored a session; returns false when the event could not be buffered. */
    fun publish(session: SessionRestoreUIModel): Boolean = restoredSessions.tryEmit(session)
}
