package xu

/**
 * What the trip screen hears from the driver event connection: connection changes, errors and
 * warnings to show, and how long a pending request may wait.
 */
interface TripEvents {

    fun onConnected()

    /** [onDismiss] runs when the driver closes the error; null leaves the choice to the screen. */
    fun onError(message: String, onDismiss: (() -> Unit)?)

    fun onDisconnected()

    fun onWarning(message: String)

    /** Seconds a pending request may wait before it times out. */
    fun timeoutSeconds(): Int
}
