package jq

import androidx.databinding.ObservableInt

/**
 * The driver's trip state as an observable id: -1 none, 0 busy, 1 available, 2 on a trip.
 * Screens bind to it; only [TripManager] sets it.
 */
class TripState(initial: Int = -1) : ObservableInt(initial) {

    val isAvailable: Boolean
        get() = get() == 1

    val isOnTrip: Boolean
        get() = get() == 2
}
