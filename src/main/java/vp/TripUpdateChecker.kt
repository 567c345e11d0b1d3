package vp

import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands each trip update to the screens that registered for it. One instance is shared, so a
 * listener added by one screen also hears updates reported from another.
 */
@Singleton
class TripUpdateChecker @Inject constructor() {

    interface TripUpdateListener {
        suspend fun onTripUpdated(trip: SytaViaUIModel)
    }

    private val listeners = LinkedHashSet<TripUpdateListener>()

    /** Set once the driver cancels the running trip, so later updates of it can be told apart. */
    @Volatile
    var isTripCancelled: Boolean = false

    fun addListener(listener: TripUpdateListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: TripUpdateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /** Passes [trip] to every listener, in the order they were added. */
    suspend fun onTripUpdated(trip: SytaViaUIModel) {
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it.onTripUpdated(trip) }
    }
}
