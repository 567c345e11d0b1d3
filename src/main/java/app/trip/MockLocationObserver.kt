package app.trip

import kotlinx.coroutines.flow.FlowCollector

class MockLocationObserver(private val manager: TripManager) {

  suspend fun observe() {
    manager.stateHolder.locationState.collect(MockLocationCollector(manager))
  }

  class MockLocationCollector(private val manager: TripManager) : FlowCollector<Boolean> {

    // Disconnects when a mock location is reported during an active trip state other than 2
    override suspend fun emit(value: Boolean) {
      // value is negated here and again in the check below, so the disconnect runs when value is
      // true.
      val mockLocations = !value
      val tripState = manager.tripState.get()
      // A tripState of -1 or lower, or exactly 2, never disconnects.
      if (!mockLocations
        && tripState > -1
        && tripState != 2
      ) {
        manager.disconnect(null, false)
      }
    }
  }
}
