package app.crashlog

import app.driver.DriverIdStore

/**
 * Keeps the driver id of the stored session on the crash reports, so a report names the driver it
 * came from; a reset clears it.
 */
class DriverIdStoreListener : DriverIdStore.DriverIdStoreListener {

    override fun onTripIdChanged(value: String) {
        ErrorReporting.reporter.setCustomKeys(mapOf("driverId" to value))
    }

    override fun onTripIdReset() {
        ErrorReporting.reporter.setCustomKeys(mapOf("driverId" to null))
    }
}
