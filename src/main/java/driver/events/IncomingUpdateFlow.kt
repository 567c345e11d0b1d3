package driver.events

import app.trip5.OfferTripCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mode is fixed at construction, so every collection of this flow takes the same branch.
 */
class IncomingUpdateFlow(
    val upstream: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 emits incoming updates, any other mode uses OfferTripCollector
        when (mode) {
            0 -> upstream.collect(IncomingUpdateCollector(downstream = collector))
            else -> upstream.collect(OfferTripCollector(collector) as FlowCollector<Any?>)
        }
    }
}
