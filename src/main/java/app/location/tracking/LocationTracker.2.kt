package app.location.tracking

import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter

/**
 * Each start call is meant to be balanced by a dispose call.
 */
interface LocationTracker {
    fun start()
    fun updateTrip(model: UpdateTripParameter)
    fun updateLocation(model: UpdateLocationParameter)
    fun dispose()
}
