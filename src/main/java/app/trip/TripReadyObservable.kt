/*
 * Recomputes on each read: true when the manager can connect and trip state is at least 1.
 */
package app.trip

import androidx.databinding.ObservableBoolean

class TripReadyObservable(private val manager: TripManager) : ObservableBoolean() {

  override fun get(): Boolean {
    return (manager.canConnect.get() && manager.tripState.get() >= 1)
  }
}
