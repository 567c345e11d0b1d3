package app.home.viewmodel

import app.extensions.postSuccess

suspend fun HomeViewModel.pelneLinStatusEnabledCoroutine(posState: Boolean) {
    if (posState) {
        toastMutable.postSuccess(true)
        trackPelneLinVisibility(isVisible = true)
    } else {
        // Read before setTripState(0), so the loading flag reflects the trip state before the
        // reset.
        val activeTrip = tripManager.hasActiveTrip()
        loadingMutable.postSuccess(activeTrip)
        tripManager.setTripState(0)
    }
}
