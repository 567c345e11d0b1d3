/*
 * Has no mode switch: every collection goes through SocketErrorsCollector with owner attached, so
 * errors are both tracked and filtered into timestamps.
 */
package driver.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketErrorsFlow(
    val upstream: Flow<Any?>,
    val owner: DriverEventsProvider2
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(SocketErrorsCollector(downstream = collector, owner = owner))
    }
}
