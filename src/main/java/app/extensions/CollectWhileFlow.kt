/*
 * Wraps a flow so that a collector receives only the values the predicate accepts. Rejected values
 * are dropped, and collection of the upstream goes on after them instead of stopping.
 */
package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectWhileFlow<T>(private val upstream: Flow<T>, private val predicate: suspend (T) -> Boolean) {

    suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(CollectWhileCollector(collector, predicate))
    }

    private class CollectWhileCollector<T>(private val collector: FlowCollector<T>, private val predicate: suspend (T) -> Boolean) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                collector.emit(value)
            }
        }
    }
}
