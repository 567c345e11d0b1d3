package app.trip

import kotlinx.coroutines.flow.FlowCollector

class GpsStatusObserver(private val manager: TripManager) {

  suspend fun observe() {
    manager.stateHolder.gpsStatus.collect(GpsStatusCollector(manager))
  }

  class GpsStatusCollector(private val manager: TripManager) : FlowCollector<Boolean> {

    // Disconnects when GPS is lost during an active trip state other than 2
    override suspend fun emit(value: Boolean) {
      val gpsStatus = value
      val tripState = manager.tripState.get()
      // A tripState of -1 or lower, or exactly 2, never disconnects, even without GPS.
      if (!gpsStatus
        && tripState > -1
        && tripState != 2
      ) {
        // Runs on every matching emission, not just the first.
        manager.disconnect(null, false)
      }
    }
  }
}
