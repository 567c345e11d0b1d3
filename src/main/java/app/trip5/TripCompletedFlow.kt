/*
 * Wraps a flow of raw socket argument arrays so each collection receives only parsed trip
 * completion models, via TripCompletedCollector.
 */
package app.trip5

import com.lorvonix.data.model.event.TripCompletedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripCompletedFlow(val source: Flow<Array<Any?>>) : Flow<TripCompletedModel> {
    override suspend fun collect(collector: FlowCollector<TripCompletedModel>) {
        source.collect(TripCompletedCollector(collector))
    }
}
