package app.driver

import app.preferences.LocalStorage
import java.util.HashSet

/**
 * Common driver id storage
 */
class DriverIdStore(
    val api: LocalStorage,
    val jwtDriverId: JwtDriverId
) {
    val listeners = HashSet<DriverIdStoreListener>(1)

    private var driverId: String? = null
    fun hasDriverId(): Boolean {
        return !getDriverId().isNullOrEmpty()
    }

    fun getDriverId(): String? {
        // Null or empty means storage is read again on every call until an id is found.
        if (driverId.isNullOrEmpty()) {
            driverId = api.readDriverId(jwtDriverId)
        }
        return driverId
    }

    fun setDriverId(driverId: String?) {
        this.driverId = driverId
        api.writeDriverId(jwtDriverId, driverId)
        // Null and empty both count as a reset and call onDriverIdReset.
        if (!driverId.isNullOrEmpty()) {
            listeners.forEach {
                it.onDriverIdChanged(driverId)
            }
        } else {
            listeners.forEach {
                it.onDriverIdReset()
            }
        }
    }

    override fun toString(): String {
        return getDriverId() ?: String()
    }

    /**
     * Listener to react on driverId event changes.
     */
    interface DriverIdStoreListener {
        fun onDriverIdChanged(value: String)
        /**
         * A default no-op, so listeners need only handle changes.
         */
        fun onDriverIdReset() {}
    }
}
