package app.performance

/**
 * The gap between the device clock and the server clock, in milliseconds (device minus server),
 * estimated from the init round trip and updated when the system time changes; 0 until known.
 * Subtracting it from the device time gives the server time sent as a time token.
 */
object Checks {

    @Volatile
    @JvmStatic
    var serverClockOffset: Long = 0L

    /**
     * The same offset, as the time-change receiver names it.
     */
    @JvmStatic
    var serverTimeOffset: Long
        get() = serverClockOffset
        set(value) {
            serverClockOffset = value
        }

    /**
     * The offset that time tokens are measured from.
     */
    @JvmStatic
    val referenceTime: Long
        get() = serverClockOffset
}
