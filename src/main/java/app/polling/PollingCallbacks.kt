/*
 * Implements LocationTracker by forwarding trip and location updates to a PollingProvider, and
 * starts each polling loop only once.
 */
package app.polling

import app.location.tracking.LocationTracker
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter

internal class PollingCallbacks(private val pollingProvider: PollingProvider) : LocationTracker {

    override fun start() {
        // No-op: polling is started when updateTrip/updateLocation is called
    }

    override fun updateTrip(parameter: UpdateTripParameter) {
        LogInstrumentation.d("PollingProvider", "Trip polling started...")

        // The newest parameter is stored on every call, even while polling is already active. The
        // flag is set before pollTrip, so a repeated call does not start a second loop.
        pollingProvider.tripParameter = parameter
        if (!pollingProvider.tripPollingActive) {
            pollingProvider.analytics.logEvent("PollingStarted", mapOf("status" to "trip"))
            pollingProvider.tripPollingActive = true
            pollingProvider.pollTrip()
        }
    }

    override fun updateLocation(parameter: UpdateLocationParameter) {
        LogInstrumentation.d("PollingProvider", "Location polling started...")

        pollingProvider.locationParameter = parameter
        // Location polling follows the same pattern as trip polling, but its PollingStarted event
        // reports the status idle.
        if (!pollingProvider.locationPollingActive) {
            pollingProvider.analytics.logEvent("PollingStarted", mapOf("status" to "idle"))
            pollingProvider.locationPollingActive = true
            pollingProvider.pollLocation()
        }
    }

    override fun dispose() {
    }
}
