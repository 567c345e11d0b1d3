/*
 * Handles each location update: it alerts when the fix is flagged as mock and recenters the map
 * when requested. It then keeps or clears the selected grid by the distance moved since the
 * previous fix, and stores the new fix for the next comparison.
 */
package app.home.viewmodel

import app.extensions.distanceBetween
import app.location2.LatLon
import com.lorvonix.R

suspend fun HomeViewModel.observeLocationUpdate(locationUpdate: Pair<LatLon, Boolean>) {
        // second is the mock flag; the alert is shown but the update is still processed.
        if (locationUpdate.second) {
            with(resources) {
                showMockLocationAlert(
                    title = getString(R.string.location_mock_detect_alert_title),
                    body = getString(R.string.location_mock_detect_alert_body),
                    listener = MockLocationListener(this@observeLocationUpdate)
                )
            }
        }
        val currentLocation = locationUpdate.first
        if (shouldAssignMoveMapTo) {
            moveMapTo(currentLocation, null, moveMapZoom = false)
        }
        // The selected grid is kept only while the location stays within 250 of the last one
        val previousLocation = lastLocation.get()
        // A previous fix 200 away keeps the grid, and exactly 250 keeps it too. A fix 300 away, or
        // no previous fix, clears it.
        selectedGrid =
            if (previousLocation != null && !(distanceBetween(
                    previousLocation,
                    currentLocation
                ) > 250f)
            ) {
                selectedGrid
            } else null
        // This is stored after the comparison so the next update measures against this fix.
        lastLocation.set(currentLocation)
    }
