/*
 * Ignores the content of each upstream value and forwards the current wall-clock time in
 * milliseconds instead.
 */
package driver.events

import kotlinx.coroutines.flow.FlowCollector

class ForceDisconnectCollector(val downstream: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val timestamp = System.currentTimeMillis()
        downstream.emit(timestamp)
    }
}
