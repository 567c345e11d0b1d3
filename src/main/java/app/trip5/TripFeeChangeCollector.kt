/*
 * Ignores the socket arguments and emits the wall-clock time in milliseconds at which each fee
 * change event arrived.
 */
package app.trip5

import kotlinx.coroutines.flow.FlowCollector

class TripFeeChangeCollector(val downstream: FlowCollector<Long>) : FlowCollector<Array<Any?>> {
    override suspend fun emit(value: Array<Any?>) {
        val time = System.currentTimeMillis()
        downstream.emit(time)
    }
}
