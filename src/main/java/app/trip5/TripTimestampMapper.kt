/*
 * Turns each received event into the current time in milliseconds, ignoring its contents.
 */
package app.trip5

import kotlinx.coroutines.flow.FlowCollector

class TripTimestampMapper(val downstream: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(System.currentTimeMillis())
    }
}
