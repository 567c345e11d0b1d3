/*
 * Backs a trip's pickup-waiting screen with LiveData for the rider card, map camera, waiting
 * counter, start button and one-shot events, fed by location fixes, use-case streams and button
 * actions. init collects the location provider twice, once into onLocationReceived and once to
 * keep lastLocation for the bearing fallback, and also collects the cancellation, start-button,
 * counter and rider-location streams. Each followed fix becomes a camera state in publishMapState,
 * which consumes the pending route flag. The counter runs as two jobs, one counting seconds and
 * one formatting text, both cancelled in onCleared; network actions pass their ApiResult to
 * handler classes given this view model.
 */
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
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import app.analytics.EventTracker
import broadcast.BroadcastManager as Broadcaster
import app.preferences.LocalStorage
import app.location2.LocationProvider
import app.extensions.bearingBetween as bearingTo
import kotlinx.coroutines.flow.map
import app.extensions.isTrue
import app.extensions.execute as launchRequest
import app.extensions.mutableLiveDataOf
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import app.extensions.postSuccess
import kotlinx.coroutines.flow.flow
import app.intent.NavigationLauncher
import vp.TripUpdateChecker
import tripstatus.TripStatusTracker
import widget.map.GridRenderParams as MapCameraState
import app.resources.ResourceProvider
import events.Event
import app.ui.actions.RemoteConfigInterface as RemoteConfig
import app.dialog2.DialogFactory
import candidate.onboarding.CandidateFormState as AppOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location2.LatLon
import com.lorvonix.domain.model.parammodel.VerifyTripParamModel
import evnevo.CancelTripAction
import evnevo.CancelTripErrorHandler
import evnevo.CancelTripResultHandler
import evnevo.CardModel
import evnevo.CheckPelneLinStatusAction
import evnevo.CheckPelneLinStatusErrorHandler
import evnevo.CheckPelneLinStatusSuccessHandler
import evnevo.GestureMapListener
import evnevo.LiveLocationCollector
import evnevo.ObserveLiveLocationAction
import evnevo.ObserveTripCancelledAction
import evnevo.ObserveTripDurationAction
import evnevo.ObserveVerifyActivatedAction
import evnevo.RouteListener
import evnevo.TripCancelledCollector
import evnevo.WaitingCounterObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import result.ApiResult
import widget.map.GridRenderParams

/**
 * Analytics event name and attribute key that setStartTripEnabled logs, only when the button's
 * enabled state actually changes.
 */
internal const val START_TRIP_CHANGED = "StartTripButtonStateChanged"
internal const val START_TRIP_ENABLED_ATTRIBUTE = "enabled"

internal const val COUNTER_STARTED_EVENT_NAME = "CounterStarted"
/**
 * Period of both the seconds ticker in setWaitingCounter and the waiting-text loop in
 * updateCounter.
 */
internal const val COUNTER_INTERVAL_MS = 1000L

class EvneVoViewModel(
    @JvmField internal val tripManager: TripManager,
    private val tripStatus: TripStatusTracker,
    private val verifyTripUseCase: VerifyTripUseCase,
    val cancelTripUseCase: CancelTripUseCase,
    private val locationProvider: LocationProvider,
    @JvmField val resourceProvider: ResourceProvider,
    private val navigationLauncher: NavigationLauncher,
    val checkPosStatusUseCase: CheckPosStatusUseCase,
    @JvmField val localStorage: LocalStorage,
    val updateDurationDistanceUseCase: UpdateDurationDistanceUseCase,
    val verifyActivatedUseCase: VerifyActivatedUseCase,
    val counterStartedUseCase: CounterStartedUseCase,
    val tripCancelledUseCase: TripCancelledUseCase,
    val liveLocationUpdatedUseCase: LiveLocationUpdatedUseCase,
    val tripUpdateChecker: TripUpdateChecker,
    @JvmField val analytics: EventTracker,
    @JvmField val broadcasts: Broadcaster,
    val options: AppOptions,
    private val openDranebexChatUseCase: OpenDranebexChatUseCase,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel2() {

    private val mutablekustomerCategory = mutableLiveDataOf<String?>(null)
    val dranebexCategory: LiveData<String?> = mutablekustomerCategory

    private val mutableScreenName = mutableLiveDataOf<String?>(null)
    val screenName: LiveData<String?> = mutableScreenName

    private val mutableBadges = mutableLiveDataOf<List<TripBadgeDTO>?>(null)
    val badges: LiveData<List<TripBadgeDTO>?> = mutableBadges

    private val mutableSupportMessage = mutableLiveDataOf<String?>(null)
    val supportMessage: LiveData<String?> = mutableSupportMessage

    /**
     * Null until setWaitingCounter first runs; isTrue treats null as not running, so an initial
     * hide logs no CounterDisabled event.
     */
    private val mutableCounterRunning = mutableLiveDataOf<Boolean?>(null)
    val counterRunning: LiveData<Boolean?> = mutableCounterRunning

    /**
     * Starts false, so the first enable from the verify-activated stream or setTrip is logged as a
     * change.
     */
    private val mutableStartTripEnabled = mutableLiveDataOf(false)
    val startTripEnabled: LiveData<Boolean> = mutableStartTripEnabled

    private val mutableMapState = mutableLiveDataOf<MapCameraState?>(null)
    val mapState: LiveData<MapCameraState?> = mutableMapState

    private val mutableUserLocation = mutableLiveDataOf<LatLon?>(null)
    val userLocation: LiveData<LatLon?> = mutableUserLocation

    private val mutablePopUpEvent = mutableLiveDataOf<Event<LatLon>?>(null)
    val popUpEvent: LiveData<Event<LatLon>?> = mutablePopUpEvent

    private val mutableNavigationEvent = mutableLiveDataOf<Event<LatLon>?>(null)
    val navigationEvent: LiveData<Event<LatLon>?> = mutableNavigationEvent

    private val mutableRouteLocation = mutableLiveDataOf<Pair<LatLon, String>?>(null)
    val routeLocation: LiveData<Pair<LatLon, String>?> = mutableRouteLocation

    /**
     * Posted by onLocationReceived only while foreground is true; the other location LiveData
     * update regardless.
     */
    private val mutableLocationEvent = mutableLiveDataOf<Event<Pair<LatLon, String>>?>(null)
    val locationEvent: LiveData<Event<Pair<LatLon, String>>?> = mutableLocationEvent

    private val mutableFollowMode = mutableLiveDataOf<Boolean?>(null)
    val followMode: LiveData<Boolean?> = mutableFollowMode

    private val mutableCameraEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val cameraEvent: LiveData<Event<Boolean>?> = mutableCameraEvent

    private val mutableDialogEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val dialogEvent: LiveData<Event<Boolean>?> = mutableDialogEvent

    private val mutableToastEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val toastEvent: LiveData<Event<Boolean>?> = mutableToastEvent

    /**
     * Latest trip update, posted by tripUpdateListener and by a successful startTrip;
     * decideNavigationForDranebex peeks it without consuming the event.
     */
    private val mutableSytaVia = mutableLiveDataOf<Event<SytaViaUIModel>?>(null)
    val sytaVia: LiveData<Event<SytaViaUIModel>?> = mutableSytaVia

    private val mutableLoadingEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val loadingEvent: LiveData<Event<Boolean>?> = mutableLoadingEvent

    private val mutableRefreshEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val refreshEvent: LiveData<Event<Boolean>?> = mutableRefreshEvent

    private val mutableErrorEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val errorEvent: LiveData<Event<Boolean>?> = mutableErrorEvent

    /**
     * Copied into every camera state publishMapState builds, so a new list only reaches the map
     * with the next published state.
     */
    var routePoints: List<Point> = emptyList()

    /**
     * Written by the second location subscription in init; publishMapState uses it as the start
     * point of the fallback bearing.
     */
    private var lastLocation: LatLon? = null
    /**
     * Last trusted bearing, never cleared once set, so slow fixes keep the old heading: a fix at 2
     * m/s with bearing 90 sets 90, and a later fix at 0.5 m/s still gets 90.
     */
    private var heading: Float? = null

    private var counterJob: Job? = null
    private var counterStartTime: Long? = null
    /**
     * Recomputed on each tick from the start timestamp rather than incremented, and left at its
     * last value when the counter stops.
     */
    private var counterSeconds = 0

    /**
     * Read into the next camera state and cleared right after; routeRecenterPending delegates to
     * this field, so setting either one sets both.
     */
    private var routeUpdatePending = false

    /** Set by RouteListener: the next camera state carries the new route. */
    var routeRecenterPending by this::routeUpdatePending

    // --- Trip shown on the cards ---
    @JvmField
    val titleLiveData = mutableLiveDataOf<String>(null)
    @JvmField
    val subtitleLiveData = mutableLiveDataOf<String>(null)
    val distanceText = mutableLiveDataOf<String>(null)
    val durationText = mutableLiveDataOf<String>(null)
    val durationReceived = mutableLiveDataOf<Boolean>(false)

    /** True while calling the rider is offered (a cancel after a long wait asks to call first). */
    @JvmField
    val callAvailableLiveData = mutableLiveDataOf<Boolean>(false)

    /** The start button's state: the same data as startTripEnabled. */
    val startButtonEnabled: LiveData<Boolean> = startTripEnabled
    /**
     * Shown or hidden by updateCounter; waitingTimeText holds the mm:ss text that updateCounter's
     * loop writes each second.
     */
    val waitingCounterVisible = mutableLiveDataOf<Boolean>(false)
    val waitingTimeText = mutableLiveDataOf<String>(null)

    /** The bottom card: the waiting counter row, the start button and the waiting time. */
    @JvmField
    val bottomCard = CardModel(waitingCounterVisible, startButtonEnabled, waitingTimeText)

    // --- Map ---
    /** The camera state the map binding applies: the same data as mapState. */
    @JvmField
    val renderParamsData: LiveData<GridRenderParams?> = mutableMapState
    @JvmField
    val cameraListener = GestureMapListener(this)
    @JvmField
    val routeCallback = RouteListener(this)

    /** Pickup point pin; the fragment moves the "CALL_LOCATION" marker. */
    val callLocation = mutableLiveDataOf<LatLon>(null)

    /** The driver's own location with the source that reported it. */
    val lastLocationUpdate = mutableLiveDataOf<Pair<LatLon, String>>(null)

    // --- One-shot events ---
    val liveLocation = mutableLiveDataOf<Event<LatLon>>(null)
    @JvmField
    val mapReadyEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val pelneLinStatusChecked = mutableLiveDataOf<Event<Boolean>>(null)
    val openChatEvent = mutableLiveDataOf<Event<String>>(null)
    val locationSharedEvent = mutableLiveDataOf<Event<LatLon>>(null)

    /** Seconds waited at the pickup point since the counter started (counted by the counter's ticker). */
    val waitingSeconds: Long
        get() = counterSeconds.toLong()

    /**
     * Set only through setTrip, where its id decides whether a new call rebinds the card.
     */
    var trip: EvneVoUIModel? = null
        private set

    private var waitingTextJob: Job? = null

    /**
     * Because the property is private, its anonymous type stays visible inside the class, so init
     * can call onLocationUpdated on it.
     */
    private val locationListener = object {

        fun onLocationUpdated(location: LatLon, label: String) {
            onLocationReceived(location, label)
        }
    }

    /**
     * Posts each updated trip as a sytaVia event through postValue, so this callback may run off
     * the main thread.
     */
    private val tripUpdateListener = object : TripUpdateChecker.TripUpdateListener {

        override suspend fun onTripUpdated(trip: SytaViaUIModel) {
            mutableSytaVia.postEvent(trip)
        }
    }

    /**
     * True by default so the camera follows fixes from the start; setCameraFollowing keeps it in
     * step with followMode.
     */
    var followUser = true

    init {
        viewModelScope.launch {
            // Every fix from this subscription is tagged with the source name LocationUpdate
            // before it reaches onLocationReceived.
            locationProvider.subscribe(5000L).collect { locationListener.onLocationUpdated(it.first, "LocationUpdate") }
        }
        // A separate subscription that keeps only the coordinate; an upstream error posts
        // errorEvent and ends this flow, while the first subscription carries on.
        locationProvider.subscribe(5000L).map { it.first }
            .catch { mutableErrorEvent.postEvent(true) }
            .onEach { location -> lastLocation = location }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            tripCancelledUseCase.subscribe.collect { toastEvent ->
                TripCancelledCollector(this@EvneVoViewModel).emit(toastEvent)
            }
        }
        viewModelScope.launch {
            tripUpdateChecker.addListener(tripUpdateListener)
        }
        // Runs for the whole life of the view model; refresh launches another instance under
        // refreshJob, and only that one can be cancelled by refresh.
        viewModelScope.launch { ObserveTripDurationAction(this@EvneVoViewModel).invoke() }
        viewModelScope.launch {
            // Every emitted value goes through setStartTripEnabled, which logs only real changes.
            verifyActivatedUseCase.subscribe.collect { enabled ->
                setStartTripEnabled(enabled)
            }
        }
        viewModelScope.launch {
            // Each counter update shows or hides the waiting counter through updateCounter.
            counterStartedUseCase.subscribe.collect { counter ->
                updateCounter(counter.showCounter, counter.counterStartedAt)
            }
        }
        viewModelScope.launch {
            // Each rider location is posted for the rider's pin; new routes come through
            // RouteListener.
            liveLocationUpdatedUseCase.subscribe.collect {
                LiveLocationCollector(this@EvneVoViewModel).emit(it)
            }
        }
    }

    /**
     * Order: the foreground-only event, then the source-tagged fix, then the camera when
     * following, and last userLocation, which setCameraFollowing later re-centres on. The value
     * setters here must run on the main thread.
     */
    private fun onLocationReceived(location: LatLon, label: String) {
        if (foreground.value) {
            mutableLocationEvent.postEvent(Pair(location, label))
        }
        lastLocationUpdate.value = Pair(location, label)
        if (followUser) {
            publishMapState(location)
        }
        mutableUserLocation.value = location
    }

    /**
     * Builds a chat request from three string resources plus the trip id and payment type of the
     * latest sytaVia event, both empty strings when there is none, and passes two empty lambdas as
     * the remaining callbacks.
     */
    fun decideNavigationForDranebex() {
        val dranebexCategory = resourceProvider.getString(R.string.dranebex_application_category)
        val dranebexScreenName = resourceProvider.getString(R.string.live_support_screen_name_home)
        val dranebexInitialMessage = resourceProvider.getString(R.string.live_support_initial_message)
        launchRequest(
            {
                openDranebexChatUseCase.execute(
                    DranebexOpenChatDTO(
                        dranebexCategory,
                        dranebexScreenName,
                        dranebexInitialMessage,
                        sytaVia.peekEventContent()?.tripId.orEmpty(),
                        sytaVia.peekEventContent()?.paymentType?.name.orEmpty(),
                    ),
                )
            },
            {},
            {},
        )
    }

    fun setCameraFollowing(follow: Boolean) {
        // Acts only on a change, so repeated calls do not re-post followMode; switching to follow
        // re-centres at once on the last userLocation, if there is one.
        if (followUser != follow) {
            mutableFollowMode.value = follow
            followUser = follow
            if (follow) {
                userLocation.value?.let { publishMapState(it) }
            }
        }
    }

    /**
     * Records the popup as shown in the trip's stored history, then calls showNextPopUp, which may
     * call back here, so the two step through the list together.
     */
    fun markPopUpShown(popUpName: String, tripResponse: EvneVoUIModel) {
        val tripId = tripResponse.id
        localStorage.getPopUpHistory(tripId).apply {
            put(popUpName, true)
            localStorage.savePopUpHistory(tripId, toString())
        }
        showNextPopUp(tripResponse)
    }

    /**
     * Works on the trip's popups list in place, taking the first entry each time. With [A, B] and
     * A already in the history, A is removed and recorded again, and the recursion shows B in a
     * dialog and removes it; tapping OK records B, and the next call finds an empty list and
     * stops.
     */
    fun showNextPopUp(tripResponse: EvneVoUIModel) {
        val popUps = tripResponse.popups as MutableList
        if (popUps.isNotEmpty()) {
            val nextPopUp = popUps.first()
            val popUpName = nextPopUp.key

            val history = localStorage.getPopUpHistory(tripResponse.id)
            // A popup counts as shown only when its history entry exists and is true.
            if (history.has(popUpName) && history.getBoolean(popUpName)) {
                if (popUps.isNotEmpty()) popUps.removeAt(0)
                markPopUpShown(nextPopUp.key, tripResponse)
            } else {
                val title = nextPopUp.title
                val description = nextPopUp.message
                val builder = DialogFactory.DialogBuilder()
                builder.cancelable = true
                builder.outsideTouch = true
                builder.title = title
                builder.text = description
                builder.positiveButton = app.dialog.DialogModel(R.string.dialog_general_ok_button_text, null, true, ListenerDialogAction { markPopUpShown(popUpName, tripResponse) })
                // The dialog is tagged with the popup name, and its entry is removed right after
                // showing, before the user answers.
                dialogManager.showWithTag(popUpName, builder, true)
                if (popUps.isNotEmpty()) popUps.removeAt(0)
            }
        }
    }

    /**
     * status true (re)starts the ticker from timestamp, logging CounterStarted only when the
     * counter was not already running; false stops it and logs CounterDisabled with the last
     * counted seconds only if it was running. A timestamp 125 000 ms in the past gives
     * counterSeconds 125.
     */
    fun setWaitingCounter(
        timestamp: Long,
        status: Boolean,
    ) {
        if (status) {
            if (!counterRunning.isTrue()) {
                analytics.logEvent(COUNTER_STARTED_EVENT_NAME, emptyMap())
            }
            mutableCounterRunning.value = true
            counterStartTime = timestamp
            // Cancelling the old ticker first keeps a restart from leaving two jobs writing
            // counterSeconds.
            counterJob?.cancel()
            // An initial delay of 0 makes the first tick update counterSeconds immediately.
            counterJob = tickerFlow(0L, COUNTER_INTERVAL_MS)
                .onEach { counterSeconds = ((System.currentTimeMillis() - timestamp) / 1000).toInt() }
                .launchIn(viewModelScope)
        } else {
            if (counterRunning.isTrue()) {
                analytics.logEvent("CounterDisabled", mapOf("waitingTime" to counterSeconds.toString()))
            }
            mutableCounterRunning.value = false
            // counterSeconds is not reset, so waitingSeconds still reports the last counted value.
            counterJob?.cancel()
        }
    }

    fun setStartTripEnabled(enabled: Boolean) {
        // Compares against the current value, so the event fires only on a change; the value
        // itself is written either way.
        if (startTripEnabled.value != enabled) {
            analytics.logEvent(START_TRIP_CHANGED, mapOf(START_TRIP_ENABLED_ATTRIBUTE to enabled.toString()))
        }
        mutableStartTripEnabled.value = enabled
    }

    /**
     * Builds the camera state for one fix: the heading updates only from a fast enough fix with a
     * non-zero bearing, and the route flag is copied, then cleared. Called from onLocationReceived
     * while following and from setCameraFollowing.
     */
    fun publishMapState(location: LatLon) {
        // Only trust the reported bearing above 5 km/h (in m/s)
        if (location.hasBearing() && location.speed > 1.388889f) {
            heading = location.bearing
        }
        // Without a trusted heading, this uses bearingTo from lastLocation to this location, or 0
        // when neither exists.
        val bearingValue = heading ?: lastLocation?.let { it.bearingTo(location) } ?: 0f
        // routeUpdatePending is captured before it is cleared below, so only one published state
        // carries the route flag.
        val state = MapCameraState(
            location,
            18f,
            true,
            bearingValue,
            routePoints,
            routeUpdatePending,
        )
        mutableMapState.value = state
        routeUpdatePending = false
    }

    override fun getTracker(): EventTracker = analytics

    /** Binds the screen to its trip; a second call with the same trip changes nothing. */
    fun setTrip(trip: EvneVoUIModel) {
        // With the same id nothing is rebound, even if other fields changed; a different id
        // rebinds everything below.
        if (this.trip?.id == trip.id) return
        this.trip = trip
        titleLiveData.value = trip.riderName
        subtitleLiveData.value = trip.callLocation.address
        callLocation.value = trip.callLocation.location
        callAvailableLiveData.value = trip.messagingInfo.isEnabled
        // The rider's live location is posted only when the trip carries one; otherwise the
        // previous value stays.
        trip.liveLocation?.let { liveLocation.postSuccess(it) }
        setStartTripEnabled(trip.verifyActivated)
        // A missing counterStartedAt hides the counter, with 0 passed as a start time that the
        // hide path never reads.
        updateCounter(trip.counterStartedAt != null, trip.counterStartedAt ?: 0L)
    }

    private var refreshJob: Job? = null

    /** (Re)starts the trip's event collectors. */
    fun refresh() {
        // Cancelling the old parent job also cancels its five child collectors, so repeated
        // refreshes do not stack them.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            launch { ObserveVerifyActivatedAction(this@EvneVoViewModel).invoke() }
            launch { ObserveTripDurationAction(this@EvneVoViewModel).invoke() }
            launch { ObserveLiveLocationAction(this@EvneVoViewModel).invoke() }
            launch { ObserveTripCancelledAction(this@EvneVoViewModel).invoke() }
            launch { WaitingCounterObserver(this@EvneVoViewModel).observe() }
        }
    }

    fun setStartButtonEnabled(enabled: Boolean) = setStartTripEnabled(enabled)

    /**
     * [startedAt] is epoch milliseconds. Showing the counter (re)starts it from there and shows the
     * waiting time each second; hiding it stops it and keeps the seconds last counted.
     */
    fun updateCounter(show: Boolean, startedAt: Long) {
        // setWaitingCounter runs first, so its running-state check and analytics still see the
        // previous state; the old text loop is then cancelled before the visibility flips.
        setWaitingCounter(startedAt, show)
        waitingTextJob?.cancel()
        waitingCounterVisible.value = show
        if (!show) return
        waitingTextJob = viewModelScope.launch {
            while (isActive) {
                // A start 125 s ago gives 125, shown as 02:05; a start in the future clamps to
                // 00:00, and minutes are not capped, so an hour shows 60:00.
                val seconds = ((System.currentTimeMillis() - startedAt) / 1000L).coerceAtLeast(0L)
                waitingTimeText.value = "%02d:%02d".format(seconds / 60, seconds % 60)
                delay(COUNTER_INTERVAL_MS)
            }
        }
    }

    /** A new driver location from [source]. */
    fun publishLocation(location: LatLon, source: String) = onLocationReceived(location, source)

    /** Shares the driver's last known location with the rider when chat is not available. */
    fun publishLocation() {
        // Does nothing until a first fix has been stored in lastLocationUpdate.
        val location = lastLocationUpdate.value?.first ?: return
        // An empty tripId is logged when no trip has been bound through setTrip.
        analytics.logEvent("LocationShared", mapOf("tripId" to (trip?.id ?: "")))
        locationSharedEvent.postSuccess(location)
    }

    fun openChat(tripId: String) {
        openChatEvent.postSuccess(tripId)
    }

    /** Starts the trip once the driver confirmed the rider is on board. */
    fun startTrip(trip: EvneVoUIModel) {
        // Loading is shown before the request; success and failure both lead back to showContent,
        // the failure path by handing it to showError.
        showLoading()
        viewModelScope.launch {
            when (val result = verifyTripUseCase.executeApi(VerifyTripParamModel(trip))) {
                is ApiResult.Success -> {
                    showContent()
                    // waitingSeconds is the counter value at the moment the request returns.
                    analytics.logEvent("TripStarted", mapOf("waitingTime" to waitingSeconds.toString()))
                    mutableSytaVia.postEvent(result.data)
                }
                is ApiResult.Failure -> showError(result, resourceProvider) { showContent() }
            }
        }
    }

    fun cancelTrip(tripId: String) {
        viewModelScope.launch {
            // The action makes the request; the result goes to a success or an error handler, and
            // any other ApiResult kind is ignored.
            val result = CancelTripAction(this@EvneVoViewModel, tripId).invoke()
            when (result) {
                is ApiResult.Success -> CancelTripResultHandler(this@EvneVoViewModel).invoke(result.data)
                is ApiResult.Failure -> CancelTripErrorHandler(this@EvneVoViewModel).invoke(result)
                else -> Unit
            }
        }
    }

    fun checkPelneLinStatus() {
        viewModelScope.launch {
            // The current time is taken when the check starts; every result that is not a Failure
            // goes to the success handler.
            when (val result = CheckPelneLinStatusAction(this@EvneVoViewModel, System.currentTimeMillis()).invoke()) {
                is ApiResult.Failure -> CheckPelneLinStatusErrorHandler(this@EvneVoViewModel).invoke(result)
                else -> CheckPelneLinStatusSuccessHandler(this@EvneVoViewModel).invoke()
            }
        }
    }

    override fun onCleared() {
        // Both counter jobs are cancelled explicitly before the base class clears.
        counterJob?.cancel()
        waitingTextJob?.cancel()
        super.onCleared()
    }
}

/**
 * Wraps the value in an Event and posts it; postValue may be called off the main thread, and
 * values posted before the main thread runs are merged so only the last is delivered.
 */
private fun <T> MutableLiveData<Event<T>?>.postEvent(value: T) = postValue(Event(value))

/** The content of the latest event, without consuming it. */
private fun <T> LiveData<Event<T>?>.peekEventContent(): T? = value?.peekContent()

private fun LiveData<Boolean?>.isTrue(): Boolean = value == true

private val SytaViaUIModel.tripId: String
    get() = id

/** A fix carries a bearing when it reports a non-zero one. */
private fun LatLon.hasBearing(): Boolean = bearing != 0f

/** Emits at once after [initialDelay] ms, then every [period] ms until cancelled. */
private fun tickerFlow(initialDelay: Long, period: Long) = flow {
    delay(initialDelay)
    // Loops until the collecting job is cancelled; delay is where that cancellation takes effect.
    while (true) {
        emit(Unit)
        delay(period)
    }
}
