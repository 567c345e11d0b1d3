/*
 * Rejects all trip offers with one API call run through execute, blanks each offer's expired
 * description, logs an analytics event, then reports the result to the view model.
 */
package app.trip.request

import com.lorvonix.ui.trip.request.TripRequestViewModel
import app.extensions.execute
import app.extensions.orEmpty

suspend fun TripRequestViewModel.rejectAllTrips() {
    // Read before tripOffers is replaced below, so the callback gets the value from before
    // rejection.
    val isAnyTrip = tripOffers.any { it.isNextTrip }
    execute({
        rejectTripsUseCase.executeApi(Unit)
    })
    tripOffers = tripOffers.map { it.copy(expiredDescription = "") }.toMutableList()
    analytics.logEvent(
        "AllOfferRejected",
        mapOf(
            "driverId" to profileState.profile?.driver?.id.orEmpty(),
            "timestamp" to System.currentTimeMillis().toString(),
            "appVersion" to "5.7.7",
            "deviceType" to "ANDROID"
        )
    )
    onAllTripsRejected(isAnyTrip)
}
