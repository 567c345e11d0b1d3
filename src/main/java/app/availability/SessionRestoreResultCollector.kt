/*
 * Copies a session restore result into the trip manager, setting the trip state's online flag from
 * the model's isAvailable value.
 */
package app.availability

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.service.availability.AvailableStateService

class SessionRestoreResultCollector internal constructor(private val service: AvailableStateService) {
  public suspend fun collect(model: SessionRestoreUIModel) {
    service.tripManager.updateTripState(online = model.isAvailable)
  }
}
