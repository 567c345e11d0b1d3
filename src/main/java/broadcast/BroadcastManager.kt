package broadcast

import com.lorvonix.widget.availability.AvailabilityState

/**
 * App-wide broadcasts (implemented by BroadcastSender): the availability widget state goes out as a
 * global broadcast, the session, proxy and crash events stay in-process.
 */
interface BroadcastManager {
    fun sendWidgetState(state: AvailabilityState)

    fun sendSessionExpired()

    fun sendProxyUpdate(proxy: Int)

    fun sendAppCrash()

    // Names other call sites use for the same broadcasts.

    fun send(state: AvailabilityState) = sendWidgetState(state)

    fun notifyCrash() = sendAppCrash()

    /**
     * Tells the socket layer which proxy channel to use (0: the direct channel).
     */
    fun send(proxy: Int) = sendProxyUpdate(proxy)
}
