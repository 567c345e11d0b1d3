package app.trip

import androidx.databinding.BaseObservable

class TripReadyObservable(private val manager: TripManager) : BaseObservable() {

  /**
   * True only when canConnect holds and tripState is at least 1.
   */
  override fun c(): Boolean {
    return (manager.canConnect.get() && manager.tripState.get() >= 1)
  }
}
