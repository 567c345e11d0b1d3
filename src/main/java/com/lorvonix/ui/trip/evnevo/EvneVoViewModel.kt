package com.lorvonix.ui.trip.evnevo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.DranebexOpenChatDTO
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import com.lorvonix.domain.usecase.canceltrip.CancelTripUseCase
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusUseCase
import com.lorvonix.domain.usecase.counterstarted.CounterStartedUseCase
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import com.lorvonix.domain.usecase.livelocationupdated.LiveLocationUpdatedUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateDurationDistanceUseCase
import com.lorvonix.domain.usecase.verifyactivated.VerifyActivatedUseCase
import com.lorvonix.domain.usecase.verifytrip.VerifyTripUseCase
import com.yandex.mapkit.geometry.Point
import jq.TripManager
import viewmodel.BaseViewModel
import app.analytics.EventTracker
import broadcast.BroadcastManager as Broadcaster
import app.preferences.LocalStorage
import app.location.GeoLocation
import oq.LocationFactory
import app.location2.LocationProvider
import rm.bearingTo
import rm.hasBearing
import app.extensions.isTrue
import app.extensions.launchRequest
import app.extensions.mutableLiveDataOf
import rm.orEmptyString
import rm.peekEventContent
import app.extensions.postEvent
import rm.tickerFlow
import tm.MapManager
import vp.TripUpdateChecker
import tripstatus.TripStatusTracker
import widget.map.GridRenderParams as MapCameraState
import app.resources.ResourceProvider
import events.Event
import app.ui.actions.RemoteConfigInterface as RemoteConfig
import qp.DialogModel
import candidate.onboarding.CandidateFormState as AppOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal const val START_TRIP_CHANGED = "StartTripButtonStateChanged"
internal const val START_TRIP_ENABLED_ATTRIBUTE = "enabled"

internal const val COUNTER_STARTED_EVENT_NAME = "CounterStarted"
internal const val COUNTER_INTERVAL_MS = 1000L

class EvneVoViewModel(
    private val tripManager: TripManager,
    private val tripStatus: TripStatusTracker,
    private val verifyTripUseCase: VerifyTripUseCase,
    private val cancelTripUseCase: CancelTripUseCase,
    private val locationFactory: LocationFactory,
    val resourceProvider: ResourceProvider,
    private val checkStatusDelegate: MapManager,
    private val checkPosStatusUseCase: CheckPosStatusUseCase,
    private val localStorage: LocalStorage,
    private val updateDurationDistanceUseCase: UpdateDurationDistanceUseCase,
    private val verifyActivatedUseCase: VerifyActivatedUseCase,
    private val counterStartedUseCase: CounterStartedUseCase,
    private val tripCancelledUseCase: TripCancelledUseCase,
    private val liveLocationUpdatedUseCase: LiveLocationUpdatedUseCase,
    private val tripUpdateChecker: TripUpdateChecker,
    private val analytics: EventTracker,
    private val broadcasts: Broadcaster,
    private val options: AppOptions,
    private val openDranebexChatUseCase: OpenDranebexChatUseCase,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel() {

    private val mutablekustomerCategory = mutableLiveDataOf<String?>(null)
    val dranebexCategory: LiveData<String?> = mutablekustomerCategory

    private val mutableScreenName = mutableLiveDataOf<String?>(null)
    val screenName: LiveData<String?> = mutableScreenName

    private val mutableBadges = mutableLiveDataOf<List<TripBadgeDTO>?>(null)
    val badges: LiveData<List<TripBadgeDTO>?> = mutableBadges

    private val mutableSupportMessage = mutableLiveDataOf<String?>(null)
    val supportMessage: LiveData<String?> = mutableSupportMessage

    private val mutableCounterRunning = mutableLiveDataOf<Boolean?>(null)
    val counterRunning: LiveData<Boolean?> = mutableCounterRunning

    private val mutableStartTripEnabled = mutableLiveDataOf(false)
    val startTripEnabled: LiveData<Boolean> = mutableStartTripEnabled

    private val mutableMapState = mutableLiveDataOf<MapCameraState?>(null)
    val mapState: LiveData<MapCameraState?> = mutableMapState

    private val mutableUserLocation = mutableLiveDataOf<GeoLocation?>(null)
    val userLocation: LiveData<GeoLocation?> = mutableUserLocation

    private val mutablePopUpEvent = mutableLiveDataOf<Event<GeoLocation>?>(null)
    val popUpEvent: LiveData<Event<GeoLocation>?> = mutablePopUpEvent

    private val mutableNavigationEvent = mutableLiveDataOf<Event<GeoLocation>?>(null)
    val navigationEvent: LiveData<Event<GeoLocation>?> = mutableNavigationEvent

    private val mutableRouteLocation = mutableLiveDataOf<Pair<GeoLocation, String>?>(null)
    val routeLocation: LiveData<Pair<GeoLocation, String>?> = mutableRouteLocation

    private val mutableLocationEvent = mutableLiveDataOf<Event<Pair<GeoLocation, String>>?>(null)
    val locationEvent: LiveData<Event<Pair<GeoLocation, String>>?> = mutableLocationEvent

    private val mutableFollowMode = mutableLiveDataOf<Boolean?>(null)
    val followMode: LiveData<Boolean?> = mutableFollowMode

    private val mutableCameraEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val cameraEvent: LiveData<Event<Boolean>?> = mutableCameraEvent

    private val mutableDialogEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val dialogEvent: LiveData<Event<Boolean>?> = mutableDialogEvent

    private val mutableToastEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val toastEvent: LiveData<Event<Boolean>?> = mutableToastEvent

    private val mutableSytaVia = mutableLiveDataOf<Event<SytaViaUIModel>?>(null)
    val sytaVia: LiveData<Event<SytaViaUIModel>?> = mutableSytaVia

    private val mutableLoadingEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val loadingEvent: LiveData<Event<Boolean>?> = mutableLoadingEvent

    private val mutableRefreshEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val refreshEvent: LiveData<Event<Boolean>?> = mutableRefreshEvent

    private val mutableErrorEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val errorEvent: LiveData<Event<Boolean>?> = mutableErrorEvent

    private var routePoints: List<Point> = emptyList()

    private var lastLocation: GeoLocation? = null
    private var heading: Float? = null

    private var counterJob: Job? = null
    private var counterStartTime: Long? = null
    private var counterSeconds = 0

    private var routeUpdatePending = false

    private val locationListener = object : LocationProvider.LocationListener {

        override fun onLocationUpdated(location: GeoLocation, label: String) {
            onLocationReceived(location, label)
        }
    }

    private val tripUpdateListener = object : TripUpdateChecker.TripUpdateListener {

        override suspend fun onTripUpdated(trip: SytaViaUIModel) {
            mutableSytaVia.postEvent(trip)
        }
    }

    /**
     * Starts true, so camera state is published from the first location. Change it through
     * setCameraFollowing so that followMode stays in step.
     */
    var followUser = true

    init {
        viewModelScope.launch {
            locationFactory.addLocationListener(locationListener)
        }
        // Each value from this flow only feeds lastLocation, the bearing fallback in
        // publishMapState. After an error, catch posts one error event and the flow completes, so
        // lastLocation stops changing.
        locationFactory.locationUpdates(5000L)
            .catch { mutableErrorEvent.postEvent(true) }
            .onEach { location -> lastLocation = location }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            cancelTripUseCase.observe { toastEvent ->
                mutableToastEvent.postEvent(toastEvent)
            }
        }
        viewModelScope.launch {
            tripUpdateChecker.addListener(tripUpdateListener)
        }
        viewModelScope.launch {
            verifyActivatedUseCase.observe { geoLocation ->
                mutablePopUpEvent.postEvent(geoLocation)
            }
        }
        viewModelScope.launch {
            counterStartedUseCase.observe { geoLocation ->
                setWaitingCounter(geoLocation.timestamp, geoLocation.status)
            }
        }
        viewModelScope.launch {
            // A new route replaces routePoints and is marked pending. The next publishMapState
            // carries it with the flag set, then clears the flag.
            liveLocationUpdatedUseCase.observe {
                routePoints = it
                routeUpdatePending = true
            }
        }
    }

    private fun onLocationReceived(location: GeoLocation, label: String) {
        // Location events go out only while the screen is visible, and camera state only while
        // following. userLocation is always updated, so turning follow back on can recentre at
        // once.
        if (isScreenVisible.value) {
            mutableLocationEvent.postEvent(Pair(location, label))
        }
        if (followUser) {
            publishMapState(location)
        }
        // This uses the LiveData value setter, so the listener must be called on the main thread.
        mutableUserLocation.value = location
    }

    fun decideNavigationForDranebex() {
        val dranebexCategory = resourceProvider.getString(R.string.dranebex_application_category)
        val dranebexScreenName = resourceProvider.getString(R.string.live_support_screen_name_home)
        val dranebexInitialMessage = resourceProvider.getString(R.string.live_support_initial_message)
        launchRequest(
            {
                // Trip id and payment type are peeked from the latest ongoing-trip event without
                // consuming it. Before any such event, both are sent as empty strings.
                openDranebexChatUseCase.execute(
                    DranebexOpenChatDTO(
                        dranebexCategory,
                        dranebexScreenName,
                        dranebexInitialMessage,
                        sytaVia.peekEventContent()?.tripId.orEmptyString(),
                        sytaVia.peekEventContent()?.paymentType?.name.orEmptyString(),
                    ),
                )
            },
            {},
            {},
        )
    }

    fun setCameraFollowing(follow: Boolean) {
        // Nothing happens when the mode is unchanged. Turning follow on recentres at once on the
        // last known user location, if there is one.
        if (followUser != follow) {
            mutableFollowMode.value = follow
            followUser = follow
            if (follow) {
                userLocation.value?.let { publishMapState(it) }
            }
        }
    }

    fun markPopUpShown(popUpName: String, tripResponse: EvneVoUIModel) {
        val tripId = tripResponse.tripId
        // Records the pop-up as shown in this trip's history and stores the history back in its
        // string form. It then moves on to the next pop-up.
        localStorage.getPopUpHistory(tripId).apply {
            put(popUpName, true)
            localStorage.savePopUpHistory(tripId, toString())
        }
        showNextPopUp(tripResponse)
    }

    /**
     * popUps is consumed from the front. Each call shows at most one dialog, and an empty list
     * shows nothing.
     */
    fun showNextPopUp(tripResponse: EvneVoUIModel) {
        val popUps = tripResponse.popUps
        if (popUps.isNotEmpty()) {
            val nextPopUp = popUps.first()
            val popUpName = nextPopUp.name

            val history = localStorage.getPopUpHistory(tripResponse.tripId)
            // An already shown entry is dropped and the chain recurses through markPopUpShown. A
            // run of shown entries is therefore skipped in a single call, two stack frames per
            // entry.
            if (history.has(popUpName) && history.getBoolean(popUpName)) {
                if (popUps.isNotEmpty()) popUps.removeAt(0)
                markPopUpShown(nextPopUp.name, tripResponse)
            } else {
                val title = nextPopUp.title
                val description = nextPopUp.description
                val builder = DialogModel.Builder()
                builder.isCancelable = true
                builder.hasPositiveButton = true
                builder.title = title
                builder.message = description
                // Only the positive click records the pop-up and shows the next one. The head is
                // removed right after showing, so a later call starts at the following entry.
                builder.setOnPositiveClick { markPopUpShown(popUpName, tripResponse) }
                dialogHost().showDialog(popUpName, builder)
                if (popUps.isNotEmpty()) popUps.removeAt(0)
            }
        }
    }

    fun setWaitingCounter(
        timestamp: Long,
        status: Boolean,
    ) {
        // timestamp must be epoch milliseconds, like System.currentTimeMillis(). A start 90 000 ms
        // ago yields counterSeconds 90.
        if (status) {
            // The start is logged only when the counter was not already running. A repeated true
            // call still cancels the old ticker and restarts it from the new timestamp.
            if (!counterRunning.isTrue()) {
                analytics.logEvent(COUNTER_STARTED_EVENT_NAME)
            }
            mutableCounterRunning.value = true
            counterStartTime = timestamp
            counterJob?.cancel()
            counterJob = tickerFlow(0L, COUNTER_INTERVAL_MS)
                .onEach { counterSeconds = ((System.currentTimeMillis() - timestamp) / 1000).toInt() }
                .launchIn(viewModelScope)
        } else {
            // Disabling is logged only if the counter was running, with the seconds last computed
            // by the ticker.
            if (counterRunning.isTrue()) {
                analytics.logEvent("CounterDisabled", mapOf("waitingTime" to counterSeconds.toString()))
            }
            mutableCounterRunning.value = false
            counterJob?.cancel()
        }
    }

    fun setStartTripEnabled(enabled: Boolean) {
        // Only real changes are logged, but the value is written every time.
        if (startTripEnabled.value != enabled) {
            analytics.logEvent(START_TRIP_CHANGED, mapOf(START_TRIP_ENABLED_ATTRIBUTE to enabled.toString()))
        }
        mutableStartTripEnabled.value = enabled
    }

    fun publishMapState(location: GeoLocation) {
        // Only trust the reported bearing above 5 km/h (in m/s)
        if (location.hasBearing() && location.speed > 1.388889f) {
            // heading keeps the last trusted bearing and is never cleared. The fallback below
            // applies only until the first fix fast enough to trust.
            heading = location.bearing
        }
        // Without a trusted heading, this uses bearingTo from this location to lastLocation, or 0
        // when neither exists.
        val bearingValue = heading ?: lastLocation?.let { location.bearingTo(it) } ?: 0f
        val state = MapCameraState(
            location,
            18f,
            true,
            bearingValue,
            routePoints,
            routeUpdatePending,
        )
        mutableMapState.value = state
        // Cleared after publishing, so a route change is flagged in only the next camera state.
        routeUpdatePending = false
    }

    override fun provideAnalytics(): EventTracker = analytics
}
