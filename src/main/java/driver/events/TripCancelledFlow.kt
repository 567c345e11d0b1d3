/*
 * Wraps an untyped upstream flow and, on each collect, delegates to one of two collectors chosen
 * by the mode given at construction, here for trip cancellation traffic.
 */
package driver.events

import app.trip5.TripTimestampMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripCancelledFlow(
    val upstream: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 emits cancelled trips, any other mode uses TripTimestampMapper
        when (mode) {
            0 -> upstream.collect(TripCancelledCollector(downstream = collector))
            else -> upstream.collect(TripTimestampMapper(collector))
        }
    }
}
