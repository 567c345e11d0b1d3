/*
 * Wraps a flow of socket argument arrays, and each collection reads the upstream through a new
 * collector. Kind 0, which DriverEventsProvider2 passes, uses OfferTripCollector, and any other
 * kind uses SocketErrorsCollector.
 */
package driver.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import driver.events.SocketErrorsCollector

internal class TripOfferFlow(
    private val upstream: Flow<Array<Any>>,
    private val kind: Int
) : Flow<Any?> {

    // The kind selects which collector maps the upstream socket arguments.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                this.upstream.collect(OfferTripCollector(collector))
            }
            else -> {
                this.upstream.collect(SocketErrorsCollector(collector))
            }
        }
    }
}
