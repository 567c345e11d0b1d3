package listener

import app.analytics.EventTracker

/**
 * Screen that TripManager reports to while it is registered: errors and warnings of the running
 * trip, and trip cleared / updated notices.
 */
interface TripEventListener {

    fun showError(message: String)

    fun showWarning(message: String, onSuccess: () -> Unit)

    fun onTripCleared()

    fun onTripUpdated()

    /** Request code the listener's permission or resolution requests use. */
    fun requestCode(): Int

    fun tracker(): EventTracker
}
