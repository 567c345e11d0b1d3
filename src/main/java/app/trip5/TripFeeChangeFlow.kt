/*
 * Turns raw fee change events into receive timestamps in milliseconds through
 * TripFeeChangeCollector.
 */
package app.trip5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripFeeChangeFlow(val source: Flow<Array<Any?>>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(TripFeeChangeCollector(collector))
    }
}
