package app.driver

import app.preferences.LocalStorage
import java.util.HashSet

/**
 * Common trip id storage
 */
class DriverIdStore(
    val api: LocalStorage,
    val jwtDriverId: JwtDriverId
) {
    val listeners = HashSet<DriverIdStoreListener>(1)

    private var tripId: String? = null
    fun hasTripId(): Boolean {
        return !getTripId().isNullOrEmpty()
    }

    fun getTripId(): String? {
        // Null or empty means storage is read again on every call until an id is found.
        if (tripId.isNullOrEmpty()) {
            tripId = api.readTripId(jwtDriverId)
        }
        return tripId
    }

    fun setTripId(tripId: String?) {
        this.tripId = tripId
        api.writeTripId(jwtDriverId, tripId)
        // Null and empty both count as a reset and call onTripIdReset.
        if (!tripId.isNullOrEmpty()) {
            listeners.forEach {
                it.onTripIdChanged(tripId)
            }
        } else {
            listeners.forEach {
                it.onTripIdReset()
            }
        }
    }

    override fun toString(): String {
        return getTripId() ?: String()
    }

    /**
     * Listener to react on trip id event changes.
     */
    interface DriverIdStoreListener {
        fun onTripIdChanged(value: String)
        /**
         * A default no-op, so listeners need only handle changes.
         */
        fun onTripIdReset() {}
    }
}
