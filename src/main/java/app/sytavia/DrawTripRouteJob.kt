package app.sytavia

import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.isTrue
import app.extensions.postEvent
import kotlinx.coroutines.launch
import app.location2.LatLon

fun SytaViaViewModel.drawTripRoute(
    myDestination: LatLon,
    destinationAddress: String,
    nextTripAddress: LatLon?,
    startToAlarmDestination: String?
) {
    viewModelScope.launch {
        // Suspends for the last known location before the destination is set.
        val lastLocation = myLocationManager.getLastLocation()
        destinationRequest.value = myDestination to destinationAddress
        startLocation.postEvent(myDestination)
        requestRoute(lastLocation.first, destinationAddress)
        // Chat opens only with a non-empty address.
        openChatEnabled.value = !startToAlarmDestination.isNullOrEmpty()

        if (openTripAlarm.isTrue()) {
            updateTripAlarm(startToAlarmDestination)
            tripAlarmAddress.value = startToAlarmDestination
            // This is launched separately, so waiting on resetJob does not hold up the next-trip
            // step.
            viewModelScope.launch {
                resetJob(this)
            }
        }

        // Next-trip state is only set when there is a next trip.
        nextTripAddress?.let {
            nextTripLocation = it
            startAddressCache.postEvent(it)
            nextTripRoute.postEvent(Triple(it, myDestination, destinationAddress))
        }
    }
}
