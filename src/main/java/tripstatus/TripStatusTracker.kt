package tripstatus

import com.lorvonix.domain.model.TripStatusType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The status of the current trip, shared by the trip screens: each screen sets the status it
 * shows, and the others read or observe it. Null until a screen sets one.
 */
@Singleton
class TripStatusTracker @Inject constructor() {

    private val statusFlow = MutableStateFlow<TripStatusType?>(null)

    val status: TripStatusType?
        get() = statusFlow.value

    /**
     * Synchronized on the tracker, like the readers that compare the status under its lock.
     */
    @Synchronized
    fun setStatus(status: TripStatusType) {
        statusFlow.value = status
    }

    /**
     * Emits the current status, then every change.
     */
    fun observeStatus(): StateFlow<TripStatusType?> = statusFlow.asStateFlow()
}
