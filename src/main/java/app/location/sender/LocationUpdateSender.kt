/*
 * Turns trip and location parameters into JSON payloads and emits them over a socket under two
 * event names. Both paths convert speed and bearing the same way and stamp a time token relative
 * to Checks.referenceTime. Each path is skipped by its own guard flag, and the start and dispose
 * hooks do nothing.
 */
package app.location.sender

import app.location.tracking.LocationTracker
import json.JsonObjectHelper
import app.performance.Checks
import app.socket.SocketProvider
import app.trip5.ActiveFlag
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter
import com.lorvonix.domain.usecase.updatetrip.UpdateTripUseCase
import driver.events.SubscriptionOwner

class LocationUpdateSender(
    private val socketProvider: SocketProvider,
    private val tripUpdateChecker: ActiveFlag,
    private val driverUpdateChecker: SubscriptionOwner
) : LocationTracker {

    override fun start() {
    }

    override fun dispose() {
    }

    override fun updateTrip(parameter: UpdateTripParameter) {
        // No trip update is emitted while the flag's active is true.
        if (tripUpdateChecker.active) return
        socketProvider.emit(JsonObjectHelper().apply {
            putDouble("lat", parameter.latitude)
            putDouble("lon", parameter.longitude)
            putInt(UpdateTripUseCase.metersPerSecondToKph(parameter.velocity), "velocity")
            putInt(UpdateTripUseCase.normalizeAngle(parameter.bearing), "bearing")
            // Accuracy, the counter start and the verify flag are written only when non-null, so
            // an absent value leaves its key out rather than sending null.
            parameter.accuracy?.also { putFloat("accuracy", it.toFloat()) }
            // timeToken is the elapsed milliseconds since Checks.referenceTime: with a reference
            // of 1,000 and a clock of 4,500, it is 3,500.
            putLong(System.currentTimeMillis() - Checks.referenceTime, "timeToken")
            parameter.counterStarted?.also { it -> putLong(it.toLong(), "unfairCancellationCounterStartedAt") }
            parameter.verifyActivated?.also { it -> putBoolean("canBeVerified", it) }
        }, "driverUpdateTripDetails")
    }

    override fun updateLocation(parameter: UpdateLocationParameter) {
        // Location updates stop once the subscription owner reports disposed.
        if (driverUpdateChecker.disposed) return
        socketProvider.emit(JsonObjectHelper().apply {
            putInt(parameter.availability.id, "avail")
            putDouble("lat", parameter.latitude)
            putDouble("lon", parameter.longitude)
            putInt(UpdateTripUseCase.metersPerSecondToKph(parameter.velocity), "velocity")
            putInt(UpdateTripUseCase.normalizeAngle(parameter.bearing), "bearing")
            parameter.accuracy?.also { putFloat("accuracy", it.toFloat()) }
            putLong(System.currentTimeMillis() - Checks.referenceTime, "timeToken")
        }, "driverUpdateLocation")
    }
}
