/*
 * Reacts to each network-state value from the reachability manager through the service's single
 * secondaryJob slot: a loss starts a ConnectionLostNotifier in that slot, and a recovery cancels
 * the slot and reports socket success.
 */
package app.trip.coroutine

import androidx.lifecycle.lifecycleScope
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NetworkStatusObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.reachabilityManager.getNetworkState().collect(NetworkStatusCollector(service))

    private class NetworkStatusCollector(private val service: ActiveTripService) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) {
                // Cancelling before relaunching keeps this collector to one live notifier when
                // several false values arrive in a row.
                service.secondaryJob?.cancel()
                service.secondaryJob = service.lifecycleScope
                                               .launch { ConnectionLostNotifier(service).run() }
            } else {
                // The job is cancelled before success is reported.
                service.secondaryJob?.cancel()
                service.tripManager.sendSocketConnectionSuccess()
            }
        }
    }
}
