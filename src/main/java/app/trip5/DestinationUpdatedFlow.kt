/*
 * Wraps a flow of raw socket argument arrays so each collector receives only parsed destination
 * updates, through DestinationUpdatedCollector.
 */
package app.trip5

import com.lorvonix.data.model.entity.LocationAddressData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DestinationUpdatedFlow(val source: Flow<Array<Any?>>) : Flow<LocationAddressData> {
    override suspend fun collect(collector: FlowCollector<LocationAddressData>) {
        source.collect(DestinationUpdatedCollector(collector))
    }
}
