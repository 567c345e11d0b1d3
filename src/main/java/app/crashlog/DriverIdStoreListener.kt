package app.crashlog

import app.driver.DriverIdStore

/**
 * Keeps the stored trip id on the crash reports (under the key "driverId"), so a report names the
 * trip it came from; a reset clears it.
 */
class DriverIdStoreListener : DriverIdStore.DriverIdStoreListener {

    override fun onTripIdChanged(value: String) {
        ErrorReporting.reporter.setCustomKeys(mapOf("driverId" to value))
    }

    override fun onTripIdReset() {
        ErrorReporting.reporter.setCustomKeys(mapOf("driverId" to null))
    }
}
