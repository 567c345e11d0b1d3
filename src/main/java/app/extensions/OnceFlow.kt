/*
 * Turns a flow of Event wrappers into a flow of their contents. Each event is read through
 * contentIfNotHandled, and events that yield null are skipped without ending collection.
 */
package app.extensions

import kotlinx.coroutines.flow.Flow
import events.Event
import kotlinx.coroutines.flow.FlowCollector

class OnceFlow<T>(private val upstream: Flow<Event<T>>) {
    suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(OnceCollector(collector))
    }

    private class OnceCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Event<T>> {
        override suspend fun emit(event: Event<T>) {
            // Only events that have not been handled yet are forwarded
            event.contentIfNotHandled?.let {
                collector.emit(it)
            }
        }
    }
}
