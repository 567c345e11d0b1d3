/*
 * Wraps a location flow so that each collection passes through LocationFlowCollector, which copies
 * every update's Boolean flag into the provider's locationState before forwarding it.
 */
package app.location2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlow(
    private val source: Flow<Pair<LatLon,Boolean>>,
    private val provider: LocationProviderImpl
): Flow<Pair<LatLon, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<LatLon, Boolean>>) {
        source.collect(LocationFlowCollector(collector,provider))
    }
}
