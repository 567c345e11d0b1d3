package com.lorvonix.widget.availability

import app.location2.LocationProvider
import app.manager.ReachabilityManager
import bonus.flags.BonusFlagSource
import kotlinx.coroutines.CoroutineScope
import result.ApiResult

/**
 * Go-online request from the widget's button. The widget is already in PENDING_AVAIL; on success
 * the availability service broadcasts the new state, on failure the widget falls back to
 * UNAVAILABLE.
 */
class SendAvailableAction(private val widget: AvailabilityWidget) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = widget.sessionRestoreAvailableUseCase.execute(BonusFlagSource.USER)
        if (result is ApiResult.Failure) {
            widget.localStorage.putModel("last_widget_state", false, State(Status.UNAVAILABLE))
        }
    }
}

/**
 * Go-offline request from the widget's button. The widget is already in PENDING_UNAVAIL; on
 * failure it falls back to AVAILABLE.
 */
class SendUnavailableAction(private val widget: AvailabilityWidget) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = widget.sessionRestoreUnavailableUseCase.execute(BonusFlagSource.USER)
        if (result is ApiResult.Failure) {
            widget.localStorage.putModel("last_widget_state", false, State(Status.AVAILABLE))
        }
    }
}

/**
 * Calls onChange on every GPS on/off change, so the widget can show or hide its GPS warning.
 */
class GpsStatusObserver(
    private val locationProvider: LocationProvider,
    private val onChange: (Boolean) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        locationProvider.gpsStatus.collect { enabled -> onChange(enabled) }
    }
}

/**
 * Calls onChange on every network connectivity change, so the widget can show or hide its network
 * warning.
 */
class NetworkStatusObserver(
    private val reachabilityManager: ReachabilityManager,
    private val onChange: (Boolean) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reachabilityManager.getNetworkState().collect { connected -> onChange(connected) }
    }
}
