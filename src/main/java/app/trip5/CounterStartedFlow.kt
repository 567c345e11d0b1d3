/*
 * Wraps a flow of raw socket argument arrays so that each collection sees only parsed CounterData
 * values, via CounterStartedCollector.
 */
package app.trip5

import com.lorvonix.data.model.event.CounterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CounterStartedFlow(val source: Flow<Array<Any?>>) : Flow<CounterData> {
    override suspend fun collect(collector: FlowCollector<CounterData>) {
        source.collect(CounterStartedCollector(collector))
    }
}
