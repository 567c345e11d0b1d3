/*
 * Publishes a trip's destination to the map from a coroutine in the view model's scope, opens the
 * availability message when a text is given, and posts a route request when a next trip exists.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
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
        val lastLocation = locationUpdates.fetchLastLocation()
        locationAddressLive.value = myDestination to destinationAddress
        destinationUpdateLive.postEvent(myDestination)
        onLocationUpdated(lastLocation.first, destinationAddress)
        // Open only when startToAlarmDestination is neither null nor empty.
        isAvailabilityOpenLive.value = !startToAlarmDestination.isNullOrEmpty()

        if (isAvailabilityOpenLive.value.isTrue()) {
            showAvailabilityMessage(startToAlarmDestination)
            availabilityMessageLive.value = startToAlarmDestination
            // A separate launch, so the delay job runs alongside and the next-trip steps below are
            // not held up by it.
            viewModelScope.launch {
                DestinationDelayJob(this@drawTripRoute).run()
            }
        }

        nextTripAddress?.let {
            targetLocation = it
            pendingDestinationLive.postEvent(it)
            routeResultLive.postEvent(Triple(it, myDestination, destinationAddress))
        }
    }
}
