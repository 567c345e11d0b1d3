/*
 * Picks, on each collect call, which decoding collector wraps the caller's collector; mode is
 * fixed at construction, so one instance always feeds one kind of event.
 */
package driver.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForceDisconnectFlow(
    val upstream: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 emits force disconnect timestamps, any other mode uses OfferCancelledCollector
        when (mode) {
            0 -> upstream.collect(ForceDisconnectCollector(downstream = collector))
            else -> upstream.collect(OfferCancelledCollector(collector))
        }
    }
}
