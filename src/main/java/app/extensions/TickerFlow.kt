/*
 * Emits Unit once after initialDelay and then once every period milliseconds. The loop never
 * exits, so collection ends only when the collecting coroutine is cancelled.
 */
package app.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TickerFlow(private val initialDelay: Long, private val period: Long) {
    suspend fun collect(collector: FlowCollector<Unit>) {
        delay(initialDelay)
        collector.emit(Unit)
        while (true) {
            // The period is counted after emit returns, so a slow collector stretches the gap
            // between ticks.
            delay(period)
            collector.emit(Unit)
        }
    }

}
