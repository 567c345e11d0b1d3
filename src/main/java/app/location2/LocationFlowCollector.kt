package app.location2

import kotlinx.coroutines.flow.FlowCollector

class LocationFlowCollector(
    private val collector: FlowCollector<Pair<LatLon, Boolean>>,
    private val provider: LocationProviderImpl
): FlowCollector<Pair<LatLon, Boolean>> {
    override suspend fun emit(value: Pair<LatLon, Boolean>) {
        // Mirror the flag of each update into the provider's state before forwarding it
        provider.locationState.value = value.second
        // The state is set first, so it keeps the latest flag even if this emit throws.
        collector.emit(value)
    }
}
