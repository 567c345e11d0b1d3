/*
 * Passes the availability flag of a restored session model to the trip manager as the new trip
 * state.
 */
package app.availability

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.service.availability.BusyStateService

internal class SessionRestoreResultHandler(private val service: BusyStateService) {
    suspend operator fun invoke(model: SessionRestoreUIModel) {
        service.tripManager.updateTripState(model.isAvailable)
    }
}
