package app.trip3

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import kotlin.coroutines.Continuation

/**
 * Apply step of a session restore started from the trip screen. After a next offer was accepted
 * (fromNextOffer) the restored trip is applied even when its status has not changed.
 */
class RestoreSessionApply(
    private val viewModel: TripViewModel,
    private val fromNextOffer: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        viewModel.handleSessionRestored(data as SessionRestoreUIModel, fromNextOffer)
    }
}
