package ui.main

import app.extensions.mutableLiveDataOf

import android.graphics.Color
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.feedback2.LiveDataObserver.SnackbarState
import app.location2.LocationProvider
import app.location2.LocationProviderImpl
import app.manager.ReachabilityManager
import app.overlay.OverlayPermissionChecker
import app.resources.ResourceProvider
import app.theme.ThemeScheduler
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import com.google.android.material.snackbar.Snackbar
import com.lorvonix.R
import com.lorvonix.domain.model.ReconnectionStatusType
import com.lorvonix.domain.usecase.getpushtoken.GetAndSendPushTokenUseCase
import com.lorvonix.domain.usecase.reconnection.ReconnectionUseCase
import driver.events.DriverEventsProvider
import kotlinx.coroutines.launch

/**
 * Drives the main screen's alerts and reconnection snackbar from device and network state. The
 * four collectors started in init run in viewModelScope, so they stop only when the view model is
 * cleared.
 */
internal class MainViewModel(
    private val resources: ResourceProvider,
    val tripManager: TripManager,
    private val themeScheduler: ThemeScheduler,
    navigationHolder: LocationProviderImpl,
    private val reachabilityManager: ReachabilityManager,
    private val mockLocationDetector: OverlayPermissionChecker,
    private val reconnectionUseCase: ReconnectionUseCase,
    private val pushTokenUseCase: GetAndSendPushTokenUseCase,
    driverEventsProvider: DriverEventsProvider,
    private val analytics: EventTracker,
) : BaseViewModel2() {

    /**
     * Exposes the constructor argument through the LocationProvider interface. Inside init the
     * constructor parameter of the same name shadows this property, so the collectors there use
     * the LocationProviderImpl directly.
     */
    private val navigationHolder: LocationProvider = navigationHolder

    private val _snackBar = mutableLiveDataOf<events.Event<SnackbarState>>(null)
    val snackbar = _snackBar
    private val _locationSettings = mutableLiveDataOf<Boolean>(null)
    val location = _locationSettings
    private val _counter = mutableLiveDataOf<Int>(null)
    val counter = _counter
    private val _locationMockSettings = mutableLiveDataOf<Boolean>(null)

    /** Overlay-permission checker, read by the activity before it shows the overlay dialog. */
    val overlayChecker: OverlayPermissionChecker get() = mockLocationDetector
    val resourceProvider: ResourceProvider get() = resources

    /** One-shot requests to show the overlay/special-permission dialog. */
    val permissionDialogEvent = mutableLiveDataOf<events.Event<Unit>>(null)

    /** Popups shown over the main screen; MainActivity observes them while it is bound. */
    val popupFeature = PopupFeature()

    /**
     * Shows each popup posted to popupFeature, by its tag, until the calling scope ends.
     */
    suspend fun observePopupDialog() {
        // Each emitted popup goes to dialogManager under its own tag. collect suspends the caller
        // for as long as the flow keeps emitting, so this returns only when the flow completes or
        // the calling scope is cancelled.
        popupFeature.popups.collect { dialogManager.showWithTag(it.tag, it.builder, false) }
    }

    /** One-shot requests from other screens to switch the host's bottom tab. */
    val tabEvent = mutableLiveDataOf<events.Event<tabs.TabType>>(null)

    init {
        driverEventsProvider.start().addTo()
        viewModelScope.launch {
            // A false status shows the location-disabled alert and true dismisses it. The dismiss
            // tag has to match the one the alert was shown under, or the alert stays up.
            navigationHolder.gpsStatus.collect {
                when (it) {
                    false -> showLocationDisabledAlert(
                        resources.getString(R.string.gps_condition_title),
                        resources.getString(R.string.gps_condition_subtitle)
                    )
                    true -> dialogManager.dismiss("LOCATION_DISABLED_ALERT_TAG")
                }
            }
        }
        viewModelScope.launch {
            reachabilityManager.getNetworkState().collect {
                when (it) {
                    // Losing the network shows a blocking alert. Regaining it removes that alert
                    // and closes the trip manager, in that order.
                    false -> showNetworkDisabledAlert(
                        resources.getString(R.string.network_condition_title),
                        resources.getString(R.string.network_condition_subtitle),
                    )
                    true -> {
                        dialogManager.dismiss("NETWORK_DISABLED_ALERT_TAG")
                        tripManager.close()
                    }
                }
            }
        }
        viewModelScope.launch {
            // Example: WAITING_RECONNECT posts an indefinite red snackbar that stays on screen
            // until FAILED_RECONNECT, CONNECTED or UNKNOWN posts Hidden. Any other status leaves
            // whatever snackbar is current.
            reconnectionUseCase.subscribe.collect {
                when (it) {
                    ReconnectionStatusType.WAITING_RECONNECT -> _snackBar.postSuccess(
                        SnackbarState.Show(
                            Color.RED,
                            length = Snackbar.LENGTH_INDEFINITE,
                            message = resources.getString(R.string.network_is_reconnecting)
                        )
                    )
                    ReconnectionStatusType.FAILED_RECONNECT,
                    ReconnectionStatusType.CONNECTED,
                    ReconnectionStatusType.UNKNOWN -> {
                        _snackBar.postSuccess(SnackbarState.Hidden)
                    }
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            // Here the sense is inverted compared with gpsStatus. true means a mock location was
            // detected and raises the alert, while false dismisses it by its tag.
            navigationHolder.locationState.collect {
                when (it) {
                    true -> showMockLocationAlert(
                        resources.getString(R.string.mock_location_alert_title),
                        resources.getString(R.string.mock_location_alert_subtitle)
                    )
                    false -> dialogManager.dismiss("MOCK_LOCATION_ALERT_TAG")
                }
            }
        }
    }

    fun updatePushInfo() {
        // Runs in viewModelScope, so the token upload is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            pushTokenUseCase.execute()
        }
    }

    fun onSetNavigator() {
        // Each call launches a new coroutine, so calling this twice runs the scheduler twice
        // concurrently.
        viewModelScope.launch {
            themeScheduler.runScheduler()
        }
    }

    override fun getTracker(): EventTracker = analytics

    override fun onCleared() {
        // Trip teardown happens only when tripState is zero or below. Example: a state of 1 leaves
        // the trip untouched, while 0 resets it, sets the state to -1, cancels upgradeJob and
        // disposes every job in the registry.
        if (tripManager.tripState.get() <= 0) {
            tripManager.reset(false)
            tripManager.setTripState(-1)
            tripManager.upgradeJob?.cancel()
            tripManager.jobRegistry.disposeAll()
        }
        // Watching stops only on API 23 (M) and above. On older releases nothing is unregistered
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mockLocationDetector.appOpsManager.stopWatchingMode(mockLocationDetector.lazyOverlayCheck.value)
        }
        // The base cleanup runs after the trip and watcher teardown above.
        super.onCleared()
    }
}
