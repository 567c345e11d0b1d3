package app.crashlog

import app.driver.JwtDriverId

/**
 * Puts the driver id read from the access token on the crash reports.
 */
class JwtDriverIdListener : JwtDriverId.JwtDriverIdListener {

    override fun onDriverIdChanged(value: String) {
        ErrorReporting.reporter.setCustomKeys(mapOf("jwtDriverId" to value))
    }
}
