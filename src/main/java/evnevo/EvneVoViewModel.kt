package evnevo

import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.bearingBetween
import app.extensions.postSuccess
import app.extensions.mutableLiveDataOf
import app.location2.LatLon
import app.preferences.LocalStorage
import app.resources.ResourceProvider
import app.trip.TripManager
import app.viewmodel2.BaseViewModel2
import broadcast.BroadcastManager
import com.lorvonix.domain.model.parammodel.VerifyTripParamModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.usecase.canceltrip.CancelTripUseCase
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusUseCase
import com.lorvonix.domain.usecase.counterstarted.CounterStartedUseCase
import com.lorvonix.domain.usecase.livelocationupdated.LiveLocationUpdatedUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateDurationDistanceUseCase
import com.lorvonix.domain.usecase.verifyactivated.VerifyActivatedUseCase
import com.lorvonix.domain.usecase.verifytrip.VerifyTripUseCase
import com.yandex.mapkit.geometry.Point
import events.Event
import result.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import vp.TripUpdateChecker
import widget.map.GridRenderParams

/**
 * Drive-to-pickup and waiting screen: the trip's title and subtitle, the waiting counter, the
 * camera over the driver and the rider's live location, and the start/cancel actions. The small
 * action and collector classes of this package do the work for it.
 */
class EvneVoViewModel internal constructor(
    @JvmField internal val tripManager: TripManager,
    val cancelTripUseCase: CancelTripUseCase,
    val checkPosStatusUseCase: CheckPosStatusUseCase,
    val counterStartedUseCase: CounterStartedUseCase,
    val liveLocationUpdatedUseCase: LiveLocationUpdatedUseCase,
    val tripCancelledUseCase: TripCancelledUseCase,
    val updateDurationDistanceUseCase: UpdateDurationDistanceUseCase,
    val verifyActivatedUseCase: VerifyActivatedUseCase,
    val verifyTripUseCase: VerifyTripUseCase,
    val tripUpdateChecker: TripUpdateChecker,
    @JvmField val analytics: EventTracker,
    @JvmField val broadcasts: BroadcastManager,
    @JvmField val resourceProvider: ResourceProvider,
    @JvmField val localStorage: LocalStorage
) : BaseViewModel2() {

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

    val startButtonEnabled = mutableLiveDataOf<Boolean>(false)
    val waitingCounterVisible = mutableLiveDataOf<Boolean>(false)
    val waitingTimeText = mutableLiveDataOf<String>(null)

    /** The bottom card: the waiting counter row, the start button and the waiting time. */
    @JvmField
    val bottomCard = CardModel(waitingCounterVisible, startButtonEnabled, waitingTimeText)

    // --- Map ---
    @JvmField
    val renderParamsData = mutableLiveDataOf<GridRenderParams>(null)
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

    /** The started trip; the fragment moves on to the ongoing-trip screen with it. */
    val sytaVia = mutableLiveDataOf<Event<SytaViaUIModel>>(null)

    var routePoints: List<Point> = emptyList()
    var routeRecenterPending = false
    var followUser = true
        private set

    /** Seconds waited at the pickup point since the counter started. */
    var waitingSeconds: Long = 0L
        private set

    var trip: EvneVoUIModel? = null
        private set

    private var counterJob: Job? = null
    private var heading: Float? = null

    /** Binds the screen to its trip; a second call with the same trip changes nothing. */
    fun setTrip(trip: EvneVoUIModel) {
        if (this.trip?.id == trip.id) return
        this.trip = trip
        titleLiveData.value = trip.riderName
        subtitleLiveData.value = trip.callLocation.address
        callLocation.value = trip.callLocation.location
        callAvailableLiveData.value = trip.messagingInfo.isEnabled
        trip.liveLocation?.let { liveLocation.postSuccess(it) }
        setStartButtonEnabled(trip.verifyActivated)
        updateCounter(trip.counterStartedAt != null, trip.counterStartedAt ?: 0L)
        refresh()
    }

    /** (Re)starts the trip's event collectors. */
    fun refresh() {
        viewModelScope.launch { ObserveVerifyActivatedAction(this@EvneVoViewModel).invoke() }
        viewModelScope.launch { ObserveTripDurationAction(this@EvneVoViewModel).invoke() }
        viewModelScope.launch { ObserveLiveLocationAction(this@EvneVoViewModel).invoke() }
        viewModelScope.launch { ObserveTripCancelledAction(this@EvneVoViewModel).invoke() }
        viewModelScope.launch { WaitingCounterObserver(this@EvneVoViewModel).observe() }
    }

    fun setStartButtonEnabled(enabled: Boolean) {
        if (startButtonEnabled.value != enabled) {
            analytics.logEvent("StartTripButtonStateChanged", mapOf("enabled" to enabled.toString()))
        }
        startButtonEnabled.value = enabled
    }

    /**
     * [startedAt] is epoch milliseconds. Showing the counter (re)starts a one-second ticker from it;
     * hiding it stops the ticker and keeps the seconds last counted.
     */
    fun updateCounter(show: Boolean, startedAt: Long) {
        counterJob?.cancel()
        waitingCounterVisible.value = show
        if (!show) return
        counterJob = viewModelScope.launch {
            while (isActive) {
                waitingSeconds = ((System.currentTimeMillis() - startedAt) / 1000L).coerceAtLeast(0L)
                waitingTimeText.value = "%02d:%02d".format(waitingSeconds / 60, waitingSeconds % 60)
                delay(1000L)
            }
        }
    }

    fun setCameraFollowing(follow: Boolean) {
        if (followUser == follow) return
        followUser = follow
        // Turning follow back on recentres at once on the last known location.
        if (follow) lastLocationUpdate.value?.let { publishLocation(it.first, it.second) }
    }

    /** A new driver location; the camera follows it while following is on. */
    fun publishLocation(location: LatLon, source: String) {
        val previous = lastLocationUpdate.value?.first
        lastLocationUpdate.value = Pair(location, source)
        if (!followUser) return
        // The reported bearing is trusted only above 5 km/h (in m/s).
        if (location.speed > 1.388889f) heading = location.bearing
        val bearing = heading ?: previous?.let { location.bearingBetween(it) } ?: 0f
        renderParamsData.value = GridRenderParams(location, 18f, true, bearing, routePoints, routeRecenterPending)
        routeRecenterPending = false
    }

    /** Shares the driver's last known location with the rider when chat is not available. */
    fun publishLocation() {
        val location = lastLocationUpdate.value?.first ?: return
        analytics.logEvent("LocationShared", mapOf("tripId" to trip?.id.orEmpty()))
        locationSharedEvent.postSuccess(location)
    }

    fun openChat(tripId: String) {
        openChatEvent.postSuccess(tripId)
    }

    /** Starts the trip once the driver confirmed the rider is on board. */
    fun startTrip(trip: EvneVoUIModel) {
        showLoading()
        viewModelScope.launch {
            when (val result = verifyTripUseCase.executeApi(VerifyTripParamModel(trip))) {
                is ApiResult.Success -> {
                    showContent()
                    analytics.logEvent("TripStarted", mapOf("waitingTime" to waitingSeconds.toString()))
                    sytaVia.postSuccess(result.data)
                }
                is ApiResult.Failure -> showError(result, resourceProvider) { showContent() }
            }
        }
    }

    fun cancelTrip(tripId: String) {
        viewModelScope.launch {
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
            when (val result = CheckPelneLinStatusAction(this@EvneVoViewModel, System.currentTimeMillis()).invoke()) {
                is ApiResult.Failure -> CheckPelneLinStatusErrorHandler(this@EvneVoViewModel).invoke(result)
                else -> CheckPelneLinStatusSuccessHandler(this@EvneVoViewModel).invoke()
            }
        }
    }

    override fun onCleared() {
        counterJob?.cancel()
        super.onCleared()
    }
}
