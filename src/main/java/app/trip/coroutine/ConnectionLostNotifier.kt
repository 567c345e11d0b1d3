package app.trip.coroutine

import com.lorvonix.R
import com.lorvonix.service.trip.ActiveTripService
import kotlinx.coroutines.delay

class ConnectionLostNotifier(private val service: ActiveTripService) {

    suspend fun run() {
        // Waits 60 seconds first; cancelling this coroutine during the wait means the connection
        // check never runs.
        delay(60_000)

        // Check if the connection is still lost after a minute
        if (!service.reachabilityManager.isConnected()) {
            service.tripManager.close()
            service.tripManager.sendSocketTimeout(service.getString(R.string.text_invalid_token_resume_message))
        }
    }
}
