/*
 * Contract for reading and setting a trip connection's enabled, connecting and connected flags.
 */
package app.trip

interface TripConnectionState {
    val isEnabled: Boolean
    val isConnecting: Boolean
    fun setConnected(connected: Boolean)
    fun setEnabled(enabled: Boolean)
}
