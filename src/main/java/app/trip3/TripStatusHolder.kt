/*
 * Stores the current trip status, which starts as UNKNOWN, and mirrors it into tripManager as an
 * ongoing flag.
 */
package app.trip3

import app.trip.TripManager
import com.lorvonix.domain.model.TripStatusType
import javax.inject.Inject

class TripStatusHolder @Inject constructor(private val tripManager: TripManager) {
    var status: TripStatusType = TripStatusType.UNKNOWN
        private set

    fun updateStatus(status: TripStatusType) {
        this.status = status
        // Both ONGOING and DONE count as ongoing, and every other status sets the flag to false.
        tripManager.setTripOnGoing(status == TripStatusType.ONGOING || status == TripStatusType.DONE)
    }
}
