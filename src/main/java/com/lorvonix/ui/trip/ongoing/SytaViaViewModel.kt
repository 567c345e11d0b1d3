/*
 * Drives the ongoing-trip screen. It keeps location, destination, bearing and route state in
 * mutable fields, exposes screen state through read-only LiveData and data-binding observables,
 * and launches its background work from init. onLocationChanged takes each fix, publishes it and,
 * while following is on, hands it to updateCamera, which builds a new camera state from the
 * bearing, route points and first-route flag. setMapVisible turns following off and on again and
 * recentres the camera when following resumes. startNavigation and onResume share
 * isNavigationDeferred and tripManager.isAutoNavigation, so auto-navigation set by a successful
 * start survives one resume.
 */
package com.lorvonix.ui.trip.ongoing

import app.analytics.EventTracker
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import broadcast.BroadcastManager as Broadcaster
import com.lorvonix.R
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.uimodel.DranebexOpenChatDTO
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.nexttripoffer.NextTripOfferUseCase
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase
import com.lorvonix.domain.usecase.nexttrippreference.NextTripPreferenceUseCase
import com.lorvonix.domain.usecase.updatedestination.UpdateDestinationUseCase
import com.lorvonix.widget.availability.AvailabilityState
import com.yandex.mapkit.geometry.Point
import app.ui.actions.RemoteConfigInterface as RemoteConfig
import app.dialog2.DialogFactory.DialogBuilder
import dialog.DialogStyle
import events.Event
import extensions.bearingTo
import extensions.isAccurate
import app.extensions.isTrue
import app.extensions.liveDataOf
import app.extensions.orEmpty
import extensions.runSafely
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location.GeoLocation
import app.location2.LocationProvider
import widget.map.GridRenderParams as MapCameraState
import navigation.MapManager
import sytavia.LocationListener
import sytavia.LocationSampleCoroutine
import sytavia.MapCallback
import sytavia.MapStateCoroutine
import sytavia.ProgressCoroutine
import sytavia.RouteCoroutine
import sytavia.TripLocationCoroutine
import sytavia.TripStatusCoroutine
import candidate.onboarding.CandidateFormState as AppOptions
import repository.PaymentRepository
import repository.TripOffer
import app.resources.ResourceProvider
import jq.TripManager
import tripstatus.TripStatusTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ViewModel for ongoing trips.
 * Manages navigation, trip events, and map updates.
 */
class SytaViaViewModel(
    val resources: ResourceProvider,
    val tripStatusTracker: TripStatusTracker,
    val tripManager: TripManager,
    val locationManager: LocationProvider,
    val mapManager: MapManager,
    val updateDestinationUseCase: UpdateDestinationUseCase,
    internal val nextTripPreferenceUseCase: NextTripPreferenceUseCase,
    val destinationUpdatedUseCase: DestinationUpdatedUseCase,
    val nextTripCancelledUseCase: NextTripCancelledUseCase,
    val nextTripOfferUseCase: NextTripOfferUseCase,
    internal val nextTripOfferCancelledUseCase: NextTripOfferCancelledUseCase,
    private val analytics: EventTracker,
    val tripOfferStore: PaymentRepository,
    val broadcasts: Broadcaster,
    val options: AppOptions,
    val openDranebexChatUseCase: OpenDranebexChatUseCase,
    val remoteConfig: RemoteConfig
) : BaseViewModel() {

    /**
     * Set by startNavigation when a route can be built and cleared by the next onResume, which
     * then leaves tripManager.isAutoNavigation as it is instead of resetting it.
     */
    var isNavigationDeferred = false
    /**
     * Supplies the rider name and payment type for the chat request; while it is null, both are
     * sent as empty strings.
     */
    var tripUiModel: SytaViaUIModel? = null
    /**
     * updateCamera copies this into the next camera state and then clears it, so a true value
     * reaches exactly one MapCameraState.
     */
    var isFirstRouteUpdate = false

    /**
     * startNavigation does nothing while destinationPoint is null, and updateCamera uses the
     * bearing toward it when no trusted bearing exists.
     */
    var destinationPoint: GeoLocation? = null
    var currentLocation: GeoLocation? = null
    /**
     * Bearing from the last fix faster than 5 km/h; slower fixes reuse it.
     */
    var lastBearing: Float? = null
    var isTrackingEnabled = false

    private val mutableLoading: MutableLiveData<Boolean> = liveDataOf(null)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableTripOffer: MutableLiveData<Event<TripOffer.Data>> = liveDataOf(null)
    val tripOffer: LiveData<Event<TripOffer.Data>> = mutableTripOffer

    private val mutableStartLabel: MutableLiveData<Pair<GeoLocation, String>> = liveDataOf(null)
    val startLabel: LiveData<Pair<GeoLocation, String>> = mutableStartLabel

    private val mutableRouteRequest: MutableLiveData<Event<Triple<GeoLocation, GeoLocation, String>>> = liveDataOf(null)
    val routeRequest: LiveData<Event<Triple<GeoLocation, GeoLocation, String>>> = mutableRouteRequest

    private val mutableLastLocation: MutableLiveData<Pair<GeoLocation, String>> = liveDataOf(null)
    val lastLocation: LiveData<Pair<GeoLocation, String>> = mutableLastLocation

    private val mutableProgress: MutableLiveData<Int> = liveDataOf(null)
    val progress: LiveData<Int> = mutableProgress

    private val mutableShowMap: MutableLiveData<Boolean> = liveDataOf(null)
    val showMap: LiveData<Boolean> = mutableShowMap

    private val mutableMapVisible: MutableLiveData<Boolean> = liveDataOf(null)
    val mapVisible: LiveData<Boolean> = mutableMapVisible

    private val mutableCameraTarget: MutableLiveData<Event<GeoLocation>> = liveDataOf(null)
    val cameraTarget: LiveData<Event<GeoLocation>> = mutableCameraTarget

    private val mutableRecenterTarget: MutableLiveData<Event<GeoLocation>> = liveDataOf(null)
    val recenterTarget: LiveData<Event<GeoLocation>> = mutableRecenterTarget

    /**
     * Starts false, so onLocationChanged ignores fixes and the chat request uses the without-map
     * screen name until the value is set.
     */
    private val mutableIsNavigating: MutableLiveData<Boolean> = liveDataOf(false)
    val isNavigating: LiveData<Boolean> = mutableIsNavigating

    private val mutableIsRouteVisible: MutableLiveData<Boolean> = liveDataOf(null)
    val isRouteVisible: LiveData<Boolean> = mutableIsRouteVisible

    private val mutableRouteFinished: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val routeFinished: LiveData<Event<Boolean>> = mutableRouteFinished

    private val mutableDestinationName: MutableLiveData<String> = liveDataOf(null)
    val destinationName: LiveData<String> = mutableDestinationName

    private val mutableStartAddress: MutableLiveData<String> = liveDataOf(null)
    val startAddress: LiveData<String> = mutableStartAddress

    private val mutableIsPaused: MutableLiveData<Boolean> = liveDataOf(null)
    val isPaused: LiveData<Boolean> = mutableIsPaused

    private val mutableShowCancel: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val showCancel: LiveData<Event<Boolean>> = mutableShowCancel

    private val mutableShowDialog: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val showDialog: LiveData<Event<Boolean>> = mutableShowDialog

    /**
     * Every camera state built by updateCamera includes this list; it stays empty until it is
     * reassigned.
     */
    var routePoints = emptyList<Point>()

    val locationListener = LocationListener(this)

    /**
     * mapStateObservable receives each state from updateCamera, while lastLocationObservable keeps
     * the newest fix seen during navigation so setMapVisible can recentre on it.
     */
    val mapStateObservable = ObservableField<MapCameraState>()
    val lastLocationObservable = ObservableField<GeoLocation>()

    val observableBearing: ObservableInt = ObservableInt()
    val observableProgress: ObservableInt = ObservableInt()

    val mapCallback = MapCallback(this)

    /**
     * Whether new fixes move the camera. It starts true and, within this class, changes only
     * through the compare-and-set in setMapVisible.
     */
    val isFollowing = AtomicBoolean(true)

    /**
     * Four jobs start here, all in viewModelScope, so clearing the model cancels every one of
     * them.
     */
    init {
        viewModelScope.launch(block = TripLocationCoroutine(this))

        // Each fix from observeLocation(5000L) is transformed by LocationSampleCoroutine, each
        // result goes to MapStateCoroutine, and the flow is collected until the scope ends.
        locationManager.observeLocation(5000L)
            .map(LocationSampleCoroutine(this))
            .onEach(MapStateCoroutine(this))
            .launchIn(viewModelScope)

        viewModelScope.launch(block = RouteCoroutine(this))

        viewModelScope.launch(block = TripStatusCoroutine(this))
    }

    /**
     * The screen name reflects whether navigation is on at the moment of the call; rider name and
     * payment type fall back to empty strings when they are missing.
     */
    fun decideNavigationForDranebex() {
        val category = resources.getString(R.string.dranebex_application_category)
        val screenName: String = if (isNavigating.value.isTrue()) {
            resources.getString(R.string.live_support_screen_name_ongoing_with_map)
        } else {
            resources.getString(R.string.live_support_screen_name_ongoing_without_map)
        }
        val initialMessage = resources.getString(R.string.live_support_initial_message)

        runSafely(
            {
                openDranebexChatUseCase.execute(
                    DranebexOpenChatDTO(
                        category,
                        screenName,
                        initialMessage,
                        tripUiModel?.riderName.orEmpty(),
                        tripUiModel?.paymentType?.name.orEmpty()
                    )
                )
            },
            { },
            { }
        )
    }

    /**
     * Example: while following, setMapVisible(false) swaps true for false and nothing else
     * happens. A later setMapVisible(true) swaps false for true and recentres on the last stored
     * fix, if there is one. Calling setMapVisible(true) again fails the swap and leaves the camera
     * alone.
     */
    fun setMapVisible(visible: Boolean) {
        mutableMapVisible.value = visible
        if (isFollowing.compareAndSet(!visible, visible)) {
            if (visible) {
                lastLocationObservable.get()?.let {
                    updateCamera(this, it)
                }
            }
        }
    }

    /**
     * Every call launches a new ProgressCoroutine, and earlier ones are not cancelled here. The
     * same value then goes to both the binding observable and the LiveData.
     */
    fun setProgress(value: Int) {
        viewModelScope.launch(block = ProgressCoroutine(this))

        observableProgress.set(value)

        mutableProgress.value = value
    }

    /**
     * A null start address is replaced by the no-address string before the Trip state is
     * broadcast.
     */
    fun updateWidget(startAddress: String?) {
        val data = AvailabilityState.Trip(
            resources.getString(R.string.trip_ongoing_end_address),
            startAddress ?: resources.getString(R.string.widget_no_address),
            resources.getString(R.string.widget_end_trip)
        )
        broadcasts.send(data)
    }

    /**
     * The analytics event is sent only for automatic starts, and it is sent before the route
     * check, so a start that ends in the warning dialog is still tracked.
     */
    fun startNavigation(isAutoNavigation: Boolean) {
        val destination = destinationPoint ?: return
        if (isAutoNavigation) {
            analytics.track("NavigationStarted", mapOf("status" to "ongoing"))
        }
        // true is the success path: the flag pair is set and no dialog is shown. Only false falls
        // through to the warning.
        if (mapManager.canBuildRoute(destination, currentLocation)) {
            isNavigationDeferred = true
            tripManager.isAutoNavigation = true
            return
        }
        val dialogHost = getDialogHost()
        val builder = DialogBuilder.Builder()
        builder.iconRes = R.drawable.ic_warning
        builder.iconTintRes = R.color.colorDialogWarningTint
        builder.message(resources.getString(R.string.error_default_navigation_not_found))
        builder.style(DialogStyle.WARNING)
        dialogHost.show(builder, false)
    }

    /**
     * Each resume marks the trip ONGOING and re-sends the widget with the current start address.
     * Trace: startNavigation sets deferred=true and auto=true; the first resume clears deferred
     * and keeps auto=true; the second resume sets auto=false.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tripStatusTracker.setStatus(TripStatusType.ONGOING)
        updateWidget(startAddress.value)
        if (isNavigationDeferred) {
            isNavigationDeferred = false
        } else {
            tripManager.isAutoNavigation = false
        }
    }

    override fun getAnalytics(): EventTracker = analytics

    companion object {
        /**
         * A companion function given the model explicitly, yet it can still write the model's
         * private mutableLastLocation. Fixes that arrive while navigation is off are dropped
         * entirely.
         */
        fun onLocationChanged(model: SytaViaViewModel, location: GeoLocation, time: String) {
            if (model.isNavigating.isTrue()) {
                // A null isViewActive counts as inactive, so the pair is published only once the
                // view reports it is active.
                if (model.isViewActive.value == true) {
                    model.mutableLastLocation.value = location to time
                }

                if (model.isFollowing.get()) {
                    updateCamera(model, location)
                }
                // Stored even when the camera is not following, so setMapVisible(true) can
                // recentre on this fix later.
                model.lastLocationObservable.set(location)
            }
        }

        /**
         * Builds a camera state at zoom 18 with animation, the current route points and the
         * first-route flag, and sets it on mapStateObservable.
         */
        fun updateCamera(model: SytaViaViewModel, location: GeoLocation) {
            // The reported bearing is only trusted above 5 km/h.
            if (location.isAccurate() && location.speed > 5f / 3.6f) {
                // Threshold 5/3.6 ≈ 1.39 m/s. Example: a fix at 2 m/s (7.2 km/h) replaces
                // lastBearing, while a fix at 1 m/s (3.6 km/h) keeps the earlier value.
                model.lastBearing = location.bearing
            }
            // Fallback order: the stored bearing, then the bearing from this fix to the
            // destination, then 0 when neither exists.
            val bearing = model.lastBearing
                ?: model.destinationPoint?.let { location.bearingTo(it) }
                ?: 0f

            val mapState = MapCameraState(
                location = location,
                zoom = 18f,
                animate = true,
                bearing = bearing,
                routePoints = model.routePoints,
                isFirstRouteUpdate = model.isFirstRouteUpdate
            )
            model.mapStateObservable.set(mapState)

            // Cleared after use, so later camera states carry false until the flag is set again.
            model.isFirstRouteUpdate = false
        }
    }
}
