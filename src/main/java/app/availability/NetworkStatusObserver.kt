package app.availability

import com.lorvonix.service.availability.AvailableStateService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Observer for network reachability changes.
 *
 * - On network loss: starts a connection lost notification timer.
 * - On network restore: cancels the timer and resets the state holder.
 */
internal class NetworkStatusObserver(private val service: AvailableStateService) {

    /**
     * Starts observing network reachability.
     *
     * Collector receives `true` when network is reachable, `false` otherwise.
     */
    suspend fun observe() {
        service.reachabilityManager.getNetworkState().collect(NetworkStatusCollector(service))
    }

    /**
     * Collector for network state changes.
     *
     * - Loss: after 30 seconds, if the network is still unreachable, resets the state holder and shows the message.
     * - Restoration: cancels the pending timer and resets the state holder.
     */
    class NetworkStatusCollector(private val service: AvailableStateService) : FlowCollector<Boolean> {
        override suspend fun emit(isReachable: Boolean) {
            if (!isReachable) {
                // Each loss cancels the previous timer, so repeated losses keep one timer that
                // counts from the latest loss.
                service.pendingJob?.cancel()
                service.pendingJob = service.lifecycleScope.launch {
                    delay(30.seconds)
                    // Rechecked after the wait, so the reset and message happen only if still
                    // disconnected after 30 seconds.
                    if (!service.reachabilityManager.isConnected()) {
                        service.tripManager.reset(keepData = true)
                        service.tripManager.notifyMessage(service.getString(2132017494), false)
                    }
                }
            } else {
                // Cancelled before reset so a pending timer cannot show the message after the
                // network is back.
                service.pendingJob?.cancel()
                service.tripManager.reset(keepData = true)
            }
        }
    }
}
