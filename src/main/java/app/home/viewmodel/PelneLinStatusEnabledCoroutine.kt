package app.home.viewmodel

import app.extensions.postEvent

suspend fun HomeViewModel.pelneLinStatusEnabledCoroutine(posState: Boolean) {
    if (posState) {
        _showPelneLin.postEvent(true)
        logPelneLinVisibility(true)
    } else {
        // Read before setTripState(0), so the loading flag reflects the trip state before the
        // reset.
        val activeTrip = tripManager.hasActiveTrip()
        _openPosPayment.postEvent(activeTrip)
        tripManager.setTripState(0)
    }
}
