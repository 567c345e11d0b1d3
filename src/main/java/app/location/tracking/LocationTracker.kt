package app.location.tracking

import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter

/**
 * Takes trip and location updates, with start and dispose as lifecycle hooks.
 * Each start call is meant to be balanced by a dispose call.
 */
interface LocationTracker {
    fun start(): Unit
    fun updateTrip(parameter: UpdateTripParameter)
    fun updateLocation(parameter: UpdateLocationParameter)
    fun dispose()
}
