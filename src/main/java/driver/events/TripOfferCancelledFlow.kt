/*
 * Mode 0 decodes with the same OfferCancelledCollector that ForceDisconnectFlow uses for non-zero
 * modes, so the two flow classes can produce identical offer cancellation output.
 */
package driver.events

import app.trip5.DurationUpdatedFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripOfferCancelledFlow(
    val upstream: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 emits cancelled offers, any other mode uses DurationUpdatedFilter
        when (mode) {
            0 -> upstream.collect(OfferCancelledCollector(downstream = collector))
            else -> upstream.collect(DurationUpdatedFilter(collector))
        }
    }
}
