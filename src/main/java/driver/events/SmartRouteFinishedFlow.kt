/*
 * Adapts an untyped upstream flow by wrapping the caller's collector in one of two decoders, the
 * choice fixed by mode when the instance is built.
 */
package driver.events

import app.trip5.PaymentMethodUpdatedFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmartRouteFinishedFlow(
    val upstream: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 emits finished smart routes, any other mode uses PaymentMethodUpdatedFilter
        when (mode) {
            0 -> upstream.collect(SmartRouteFinishedCollector(downstream = collector))
            else -> upstream.collect(PaymentMethodUpdatedFilter(collector))
        }
    }
}
