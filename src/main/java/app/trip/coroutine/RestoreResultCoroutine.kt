package app.trip.coroutine

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.service.trip.ActiveTripService

class RestoreResultCoroutine(private val service: ActiveTripService) {

    suspend operator fun invoke(sessionRestoreUIModel: SessionRestoreUIModel) {
        // Loaded per driver; null and empty both count as nothing saved.
        val lastSavedOffer = service.localStorage.getUnhandledTripId(service.driverId)
        // Only look for an unhandled trip when no trip is active but a saved value exists
        if (!sessionRestoreUIModel.hasActiveTrip && lastSavedOffer?.isNotEmpty() == true) {
            // Availability is passed through unchanged.
            service.checkUnhandledTrip(sessionRestoreUIModel.isAvailable)
        }
    }
}
