/*
 * Holds the state of the ongoing-trip screen and the coroutines that feed it. Its init block
 * launches, in viewModelScope, a camera-position job, a 5000 ms location subscription passed
 * through LocationChangeFilter into LocationUpdateCollector, and observers for next-trip and
 * destination-updated events, so all of them stop when the view model is cleared.
 * onLocationUpdated, setFollowingUser and updateCameraPosition share the location fields,
 * cachedBearing, routePoints and the auto-follow flag, which together build each GridRenderParams
 * set on cameraPosition. checkAndOpenRoute and onResume coordinate through navigationRejected and
 * tripManager.paymentPending.
 */
package app.sytavia

import com.lorvonix.domain.model.uimodel.NextTripDTO
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import broadcast.BroadcastManager
import app.dialog2.DialogFactory
import app.extensions.bearingBetween
import app.extensions.toYandexPoint
import app.extensions.hasSpeedValue
import app.extensions.isLiveDataTrue
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider as AndroidResourceProvider
import app.feedback2.LiveDataObserver
import app.feedback2.ToastPresenter
import kotlinx.coroutines.flow.filter
import app.intent.NavigationLauncher
import app.location2.LatLon
import app.location2.LocationProvider
import app.location2.LocationProviderImpl
import app.map.VehicleOptionsFactory
import app.resources.ResourceProvider
import app.trip.TripManager
import app.trip3.TripStatusHolder
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.nexttripoffer.NextTripOfferUseCase
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase
import com.lorvonix.domain.usecase.nexttrippreference.NextTripPreferenceUseCase
import com.lorvonix.domain.usecase.updatedestination.UpdateDestinationUseCase
import com.lorvonix.widget.availability.AvailabilityState
import com.yandex.mapkit.geometry.Point
import events.Event
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import widget.map.GridRenderParams

/**
 * The constructor is internal, so only code in the same module can create this view model.
 */
class TripViewModel internal constructor(
    context: AndroidResourceProvider,
    private val tripStatus: TripStatusHolder,
    val tripManager: TripManager,
    locationUpdates: LocationProviderImpl,
    private val routeChecker: NavigationLauncher,
    val updateDestinationUseCase: UpdateDestinationUseCase,
    internal val nextTripPreferenceUseCase: NextTripPreferenceUseCase,
    val destinationUpdatedUseCase: DestinationUpdatedUseCase,
    val nextTripCancelledUseCase: NextTripCancelledUseCase,
    val nextTripOfferUseCase: NextTripOfferUseCase,
    internal val nextTripOfferCancelledUseCase: NextTripOfferCancelledUseCase,
    @JvmField val analytics: EventTracker,
    @JvmField val tripConfig: ToastPresenter,
    private val broadcasts: BroadcastManager,
    private val options: CandidateFormState,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * This assignment compiles only because the constructor's AndroidResourceProvider is a
     * ResourceProvider; the getString calls in the methods below go through this property.
     */
    val context: ResourceProvider = context
    val locationUpdates: LocationProvider = locationUpdates

    // --- State & Caches ---
    var isPaused = false
    /**
     * Set by checkAndOpenRoute when openRoute returns true; the next onResume clears it and
     * returns before it resets tripManager.paymentPending.
     */
    var navigationRejected = false

    // Set when the camera update should also refresh the route.
    var routeRefreshPending = false

    // Latest known location; used as the route origin and for the fallback bearing.
    var currentLocation: LatLon? = null

    // Destination passed to the navigation app.
    var targetLocation: LatLon? = null

    // Last bearing taken from a moving location update.
    var cachedBearing: Float? = null

    // --- Internal LiveData ---
    @JvmField val isDataLoading = null.toMutableLiveData<Boolean>()
    /**
     * Each ...Live value is the same MutableLiveData object under a second name, not a read-only
     * view, so a write through either name reaches the same observers.
     */
    val isDataLoadingLive = this.isDataLoading

    val tripEvents = null.toMutableLiveData<Event<LiveDataObserver.SnackbarState>>()
    val tripEventsLive = this.tripEvents

    val locationAddress = null.toMutableLiveData<Pair<LatLon, String>>()
    val locationAddressLive = this.locationAddress

    private val routeResult = null.toMutableLiveData<Event<Triple<LatLon, LatLon, String>>>()
    val routeResultLive = this.routeResult

    private val addressUpdate = null.toMutableLiveData<Pair<LatLon, String>>()
    val addressUpdateLive = this.addressUpdate

    private val selectedTabIndex = null.toMutableLiveData<Int>()
    val selectedTabIndexLive = this.selectedTabIndex

    val isTracking = null.toMutableLiveData<Boolean>()
    val isTrackingLive = this.isTracking

    val isFollowingUser = null.toMutableLiveData<Boolean>()
    val isFollowingUserLive = this.isFollowingUser

    private val pendingDestination = null.toMutableLiveData<Event<LatLon>>()
    val pendingDestinationLive = this.pendingDestination

    private val destinationUpdate = null.toMutableLiveData<Event<LatLon>>()
    val destinationUpdateLive = this.destinationUpdate

    /**
     * Starts false rather than null, so the isLiveDataTrue check in onLocationUpdated drops
     * updates until true is set.
     */
    private val isNavigationActive = false.toMutableLiveData<Boolean>()
    val isNavigationActiveLive = this.isNavigationActive

    val routeError = null.toMutableLiveData<Boolean>()
    val routeErrorLive = this.routeError

    val isSheetVisible = null.toMutableLiveData<Event<Boolean>>()
    val isSheetVisibleLive = this.isSheetVisible

    private val nextTripTitle = null.toMutableLiveData<String>()
    val nextTripTitleLive = this.nextTripTitle

    private val availabilityMessage = null.toMutableLiveData<String>()
    val availabilityMessageLive = this.availabilityMessage

    private val isAvailabilityOpen = null.toMutableLiveData<Boolean>()
    val isAvailabilityOpenLive = this.isAvailabilityOpen

    // The next trip taken during this one; cleared when that next trip ends or is cancelled.
    @JvmField var nextTrip: NextTripDTO? = null

    // Whether support is offered on this trip; picks the support page's screen-name label.
    @JvmField val supportEnabled = null.toMutableLiveData<Boolean>()

    /**
     * navigateToTripCancelScreen writes true here through postSuccess.
     */
    @JvmField val isPanelExpanded = null.toMutableLiveData<Event<Boolean>>()
    val isPanelExpandedLive = this.isPanelExpanded

    // Route points drawn with the camera position.
    var routePoints: List<Point> = emptyList()

    // --- Listeners & Renderables ---
    val viewListener = RouteListener(this)
    /**
     * updateCameraPosition replaces this with a new GridRenderParams on each call.
     */
    val cameraPosition = ObservableField<GridRenderParams>()
    /**
     * Written by onLocationUpdated only while navigation is active; setFollowingUser recenters on
     * it and returns early while it is null.
     */
    val lastKnownLocation = ObservableField<LatLon>()

    // --- Observable Flags ---
    val isMapVisible = ObservableInt()
    val tabIndexObservable = ObservableInt()

    val ongoingMapListener = OngoingMapListener(this)

    /**
     * Starts true, so the camera follows updates by default; because the field is private, only
     * setFollowingUser changes it.
     */
    private val isCameraAutoFollow = AtomicBoolean(true)

    /**
     * Set when a destination update is sent and reset when the server confirms it, so the timer
     * can tell an unconfirmed update.
     */
    val retryCounter = RetryFlag()

    /**
     * Wraps an AtomicBoolean so that start and reset are single atomic writes, which another
     * thread can read through flag.
     */
    class RetryFlag {
        val flag = AtomicBoolean(false)
        fun start() = flag.set(true)
        fun reset() = flag.set(false)
    }

    init {
        viewModelScope.launch { SetCameraPositionJob(this@TripViewModel).run() }

        // Location updates every 5 seconds, filtered before they reach the collector.
        val filteredFlow = locationUpdates.subscribe(5000L).filter(LocationChangeFilter(this)::filter)

        // launchIn starts the collection in a new coroutine and returns at once, so init goes on
        // to the next launches without waiting.
        filteredFlow.onEach(LocationUpdateCollector(this)::collect).launchIn(viewModelScope)
        viewModelScope.launch { NextTripEventsObserver(this@TripViewModel).observe() }
        viewModelScope.launch { DestinationUpdatedObserver(this@TripViewModel).observe() }
    }

    /**
     * Each call launches a new RouteSelectionTimeout job alongside any launched earlier, then
     * records the index; setting LiveData.value requires the main thread.
     */
    fun onTabSelected(index: Int) {
        viewModelScope.launch { RouteSelectionTimeout(this@TripViewModel).run() }

        tabIndexObservable.set(index)

        selectedTabIndex.value = index
    }

    /**
     * Builds an AvailabilityState.Trip from three strings and broadcasts it. For example, a null
     * message sends the to_become_available text as the second field, while the message "x" sends
     * "x".
     */
    fun showAvailabilityMessage(message: String?) {
        val trip = AvailabilityState.Trip(
            context.getString(R.string.message),
            message ?: context.getString(R.string.to_become_available),
            context.getString(R.string.today)
        )

        broadcasts.send(trip)
    }

    /**
     * Handles a filtered location update while navigation is active.
     */
    fun onLocationUpdated(location: LatLon, address: String) {
        // While navigation is not active, the update is ignored entirely: there is no address, no
        // camera move and no lastKnownLocation change.
        if (isNavigationActiveLive.isLiveDataTrue()) {
            // Emit address in users location.
            if (foreground.value) {
                addressUpdate.value = Pair(location, address)
            }

            // Keep map moving along automatic follow.
            if (isCameraAutoFollow.get()) {
                updateCameraPosition(location)
            }

            // Stored even when auto-follow is off, so a later setFollowingUser(true) can recenter
            // on the newest point.
            lastKnownLocation.set(location)
        }
    }

    /**
     * Opens the trip cancel screen, through the same event the cancel button posts.
     */
    fun navigateToTripCancelScreen() = isPanelExpanded.postSuccess(true)

    /**
     * isFollowingUser always takes the new value, but compareAndSet(!follow, follow) succeeds only
     * on a real change of the private flag. For example, with the flag false and follow true it
     * succeeds and recenters; with the flag already true and follow true it fails and nothing
     * moves; follow false can clear the flag but never recenters.
     */
    fun setFollowingUser(follow: Boolean) {
        isFollowingUser.value = follow

        // Re-center the camera when following is switched on.
        if (isCameraAutoFollow.compareAndSet(!follow, follow) && follow) {
            // The flag has already flipped, so returning here leaves auto-follow on, and the
            // camera waits for onLocationUpdated to move it.
            val location = lastKnownLocation.get() ?: return
            updateCameraPosition(location = location)
        }
    }

    /**
     * Centers the camera on the provided location, using the last reliable bearing.
     */
    fun updateCameraPosition(location: LatLon) {
        // Capture user's bearing only when moving faster than about 5 km/h.
        if (location.hasSpeedValue() && location.speed > 1.388889f) {
            // A missing speed, or one at or below the threshold, keeps the previous cachedBearing,
            // so a slow or stopped device holds its last moving heading.
            cachedBearing = location.bearing
        }

        // Without a cached bearing, use the bearing from the current location.
        val resolvedBearing = this.cachedBearing ?: run {
            // Nothing in this class clears cachedBearing, so once it is set it wins over this
            // fallback. Otherwise the result of bearingBetween, called on the update with
            // currentLocation, is used, or 0f when currentLocation is null.
            currentLocation?.let { location.bearingBetween(it) } ?: 0f
        }

        isCameraAutoFollow.get()
        // The zoom of 18f and the true flag are fixed on every call, while routePoints and
        // routeRefreshPending are read at this moment, so a pending refresh travels with exactly
        // this camera update.
        val renderParams = GridRenderParams(
            location, 18f, true, resolvedBearing, routePoints, routeRefreshPending
        )
        cameraPosition.set(renderParams)

        // Mark the route as consumed for the new camera layout.
        routeRefreshPending = false
    }

    /**
     * Returns before logging anything while currentLocation is null. isFirstSearch only decides
     * whether the NavigationStarted event is logged; the route is opened on every call that gets
     * past that check.
     */
    fun checkAndOpenRoute(isFirstSearch: Boolean) {
        val location = this@TripViewModel.currentLocation ?: return

        if (isFirstSearch) {
            analytics.logEvent(
                "NavigationStarted",
                mapOf("status" to "ongoing")
            )
        }

        // targetLocation may be null, and is then passed as a null destination. A true result sets
        // both flags and returns, while false falls through to the dialog.
        val hasInstalledApp = routeChecker.openRoute(
            location.toYandexPoint(),
            targetLocation?.toYandexPoint()
        )

        if (hasInstalledApp) {
            navigationRejected = true
            tripManager.paymentPending = true
            return
        }

        dialogManager.show(
            DialogFactory.DialogBuilder().apply {
                iconRes = 2131231257
                tintRes = 2131099889
                text = context.getString(R.string.airport_emerging_route_line)
                positiveCallback = VehicleOptionsFactory(1) as () -> Unit
            },
            false
        )
    }

    /**
     * Every resume first marks the trip ONGOING and re-broadcasts availability. After
     * checkAndOpenRoute has handed the route to another app, the first resume clears
     * navigationRejected and keeps paymentPending true, and any later resume sets it false. For
     * example, once the route is opened, resume 1 keeps it true and resume 2 sets it false.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        tripStatus.updateStatus(TripStatusType.ONGOING)

        // A null current message falls back to the to_become_available text inside
        // showAvailabilityMessage.
        showAvailabilityMessage(availabilityMessageLive.value)

        if (navigationRejected) {
            navigationRejected = false
            return
        }

        tripManager.paymentPending = false
    }

    // Screen tracking starts on every onStart. viewStopped is sent on every onStop, with the
    // same attributes.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                TripViewModel::class.java.simpleName,
                context.getString(R.string.appconnect_ongoing_trip)
            )
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                TripViewModel::class.java.simpleName,
                context.getString(R.string.appconnect_ongoing_trip)
            )
        )
    }
}
