package com.lorvonix.ui.trip.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import candidate.onboarding.CandidateFormState as AppOptions
import com.lorvonix.ui.trip.request.OfferTimer
import com.lorvonix.domain.model.DenyReasonType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.RejectTripParamModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.usecase.accepttrip.StartTripUseCase
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledUseCase
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.widget.availability.AvailabilityState
import jq.TripManager
import app.analytics.EventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.viewmodel2.BaseViewModel2
import events.Event
import broadcast.BroadcastManager as Broadcaster
import app.feedback2.ResourceProvider as ResourceProviderImpl
import java.util.concurrent.TimeUnit
import app.extensions.mutableLiveDataOf
import app.extensions.postEvent
import com.lorvonix.ui.trip.request.tickerFlow
import tripstatus.TripStatusTracker
import android.content.Context
import app.livedata.BottomSheetManager
import app.livedata.ResultLiveData
import app.manager.SessionManager2
import app.resources.ResourceProvider
import app.trip.request.observeOfferCancelled as observeOfferRows
import app.trip.request.observeTripOffer
import app.trip.request.rejectTrip as rejectListedTrip
import audio.player.AudioAlertPlayer
import com.lorvonix.domain.usecase.rejecttrips.RejectTripsUseCase
import com.lorvonix.domain.usecase.tripoffer.TripOfferUseCase
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableSharedFlow

class TripRequestViewModel internal constructor(
    appOptions: AppOptions,
    private val resources: ResourceProviderImpl,
    @JvmField val analytics: EventTracker,
    val tripStatus: TripStatusTracker,
    private val broadcasts: Broadcaster,
    private val tripManager: TripManager,
    val startTripUseCase: StartTripUseCase,
    val rejectTripUseCase: RejectTripUseCase,
    timer: OfferTimer,
    private val offerCancelledUseCase: OfferCancelledUseCase,
    private val tripCancelledUseCase: TripCancelledUseCase,
    private val nextTripCancelledUseCase: NextTripCancelledUseCase,
    private val nextTripOfferCancelledUseCase: NextTripOfferCancelledUseCase,
    // The offer list of the trip request screen (its callers show several offers at once).
    @JvmField val context: Context,
    @JvmField val profileHolder: SessionManager2,
    val audioAlertPlayer: AudioAlertPlayer,
    val rejectTripsUseCase: RejectTripsUseCase,
    val tripOfferEvents: TripOfferUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    private var offerTimerJob: Job? = null
    /**
     * -1 until init sets it from the saved show time or from offerTimeout.
     */
    private var secondsRemaining: Int = -1

    // The progress bar ticks every 20 ms, i.e. 50 steps per second
    private var progressValue: Int = (appOptions.offerTimeout * 50L).toInt()

    private val timeLeftSeconds: MutableLiveData<Int?> = mutableLiveDataOf(progressValue)
    val timeLeftSecondsLive: LiveData<Int?> = timeLeftSeconds

    private val countDownText: MutableLiveData<String?> = mutableLiveDataOf(appOptions.offerTimeout.toString())
    val countDownTextLive: LiveData<String?> = countDownText

    private val denyReasonEvent: MutableLiveData<Event<DenyReasonType?>?> = mutableLiveDataOf(null)
    val denyReasonEventLive: LiveData<Event<DenyReasonType?>?> = denyReasonEvent

    private val evneVoEvent: MutableLiveData<Event<EvneVoUIModel?>?> = mutableLiveDataOf(null)
    val evneVoEventLive: LiveData<Event<EvneVoUIModel?>?> = evneVoEvent

    private val tripRejectedEvent: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val tripRejectedEventLive: LiveData<Event<Boolean>?> = tripRejectedEvent

    private val progressLiveData: MutableLiveData<Int?> = timeLeftSeconds

    private val cancelledEvent: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val cancelledEventLive: LiveData<Event<Boolean>?> = cancelledEvent

    private val isCancelling: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    val isCancellingLive: LiveData<Boolean> = isCancelling

    // --- Offer list ---

    val configuration: AppOptions = appOptions

    val resourceProvider: ResourceProvider
        get() = resources

    internal val offerCancelledEvents: OfferCancelledUseCase
        get() = offerCancelledUseCase
    internal val offerCancelledLocalEvents: NextTripOfferCancelledUseCase
        get() = nextTripOfferCancelledUseCase
    val tripCancelledEvents: TripCancelledUseCase
        get() = tripCancelledUseCase
    val tripCancelledDelayedEvents: NextTripCancelledUseCase
        get() = nextTripCancelledUseCase

    /** The offers shown, valid or expired, in arrival order. */
    @JvmField
    var offers: MutableList<TripOfferUIModel> = mutableListOf()

    /** Same list as [offers]. */
    var tripOffers: MutableList<TripOfferUIModel>
        get() = offers
        set(value) {
            offers = value
        }

    /** True when any offer in the list is a next trip. */
    var hasNextTrip: Boolean = false

    @JvmField
    val offersLiveData: MutableLiveData<List<TripOfferUIModel>> = MutableLiveData()

    /** Same live data as [offersLiveData]. */
    val tripOffersLiveData: MutableLiveData<List<TripOfferUIModel>>
        get() = offersLiveData

    /** The "offers pending" text of the title. */
    @JvmField
    val offerCountText: MutableLiveData<String> = MutableLiveData()

    /** Same live data as [offerCountText]. */
    val messageLiveData: MutableLiveData<String>
        get() = offerCountText

    /** The offer buttons are enabled a moment after an offer is shown. */
    val offerActionsEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Same as [profileHolder]. */
    val profileState: SessionManager2
        get() = profileHolder

    // --- Results and events for the screen ---

    val evneVoResult: MutableLiveData<Event<EvneVoUIModel>> = MutableLiveData()
    val isNextTripResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val dialogEvent: MutableLiveData<Event<TripOfferUIModel>> = MutableLiveData()
    val messageEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val clearOffersEvent: MutableLiveData<Boolean> = MutableLiveData()
    val uiEvents: MutableLiveData<TripOfferUIModel> = MutableLiveData()
    val stateEvents: MutableLiveData<Boolean> = MutableLiveData()

    val dialogs: BottomSheetManager
        get() = dialogManager
    val navigation: ResultLiveData
        get() = notifier

    /** Emits true when the host activity should finish. */
    val finishFlow = MutableSharedFlow<Boolean>()

    /** Emits true when the shared trip view model should be restored. */
    val clearOffersFlow = MutableSharedFlow<Boolean>()

    val firstStepExpired = MutableSharedFlow<Boolean>()
    val secondStepExpired = MutableSharedFlow<Boolean>()

    init {
        // Each collect suspends while its stream runs, so every stream needs its own coroutine;
        // collected one after another, the later ones would never start.
        viewModelScope.launch { observeOfferCancelled() }
        viewModelScope.launch { observeTripCancelled() }
        viewModelScope.launch { observeNextTripCancelled() }
        // The offer list: new offers come in here; next-trip offer cancellations reach the list's rows
        // through observeOfferCancelled (observeOfferRows merges them with the rider's), not onTripCancelled.
        observeTripOffer()

        val argOfferWidgetShowedTime: Long? = savedStateHandle["argOfferWidgetShowedTime"]
        // When restored, subtract the whole seconds already elapsed since the offer was shown. For
        // example, with a 30 s timeout and 12.7 s elapsed, toSeconds truncates to 12, giving 18.
        argOfferWidgetShowedTime?.let { savedTime ->
            secondsRemaining = (appOptions.offerTimeout - TimeUnit.MILLISECONDS
                .toSeconds(System.currentTimeMillis() - savedTime)).toInt()
            countDownText.value = secondsRemaining.toString()
        } ?: run {
            secondsRemaining = appOptions.offerTimeout
            countDownText.value = appOptions.offerTimeout.toString()
        }

        // The text shows secondsRemaining minus each tick, once every 1000 ms.
        tickerFlow(secondsRemaining + 1, 1000L)
            .map { tick -> secondsRemaining - tick }
            .onEach { remaining -> countDownText.value = remaining.toString() }
            .launchIn(viewModelScope)
        if (secondsRemaining != -1) {
            // Progress is rescaled to what is left: 18 s gives 900 steps.
            progressValue = (secondsRemaining * 50L).toInt()
            progressLiveData.value = progressValue
        }
        // The tick count is taken once here; each emission subtracts the tick from progressValue.
        val progressBarValue = progressValue
        tickerFlow(progressBarValue, 20L)
            .onEach { tick -> progressLiveData.value = progressValue - tick }
            .launchIn(viewModelScope)
        timer.start()
        register(timer)
    }

    fun rejectTrip(offer: TripOfferUIModel, reason: DenyReasonType) {
        offer.let {
            // The next-trip id is sent only for next-trip offers; other offers send an empty
            // string.
            val nextTripId = if (it.isNextTrip) it.id else ""
            val params = mapOf(
                "nextTripId" to nextTripId,
                "tag" to it.tagDistance,
                "longDistance" to it.isDistantDestination.toString(),
                "pretipAmount" to it.tipAmount.toString(),
                "bonusAmount" to it.bonusAmount.toString(),
                "smartRoute" to it.isSmartRouteEnabled.toString(),
                "denyType" to reason.type
            )
            analytics.logEvent("OfferRejected", params)
        }
        showLoading()
        viewModelScope.launch {
            val param = RejectTripParamModel(offer.id, reason)

            rejectTripUseCase.executeApi(param)
            showContent()
            // Rejecting a next trip leaves the current trip in place and only signals the screen.
            if (offer.isNextTrip) {
                tripRejectedEvent.postValue(Event(true))
            } else {
                // Reset before reading availabilityStatus so the broadcast reflects the cleared
                // trip.
                tripManager.resetTrip()
                broadcasts.send(AvailabilityState.Available(tripManager.isAvailable()))
                navigateBack()
            }
        }
    }

    private suspend fun observeOfferCancelled() {
        observeOfferRows()
    }

    private suspend fun observeTripCancelled() {
        tripCancelledUseCase.subscribe.collect { onTripCancelled() }
    }

    private suspend fun observeNextTripCancelled() {
        nextTripCancelledUseCase.subscribe.collect { onTripCancelled() }
    }

    private suspend fun observeNextTripOfferCancelled() {
        nextTripOfferCancelledUseCase.subscribe.collect { onTripCancelled() }
    }

    private fun onTripCancelled() {
        // Both trip-cancelled streams end here (offer cancellations only mark their rows).
        isCancelling.value = true
        cancelledEvent.postValue(Event(true))
        // Read the countdown text before close(), so waitingTime holds the seconds still shown
        // when the cancel arrived.
        val countDownInSeconds = countDownTextLive.value.orEmpty()
        analytics.logEvent(
            "TripCancelled", mapOf(
                "waitingTime" to countDownInSeconds,
                "cancelledBy" to "rider",
                "status" to "pending"
            )
        )
        handleTripCancelled()
    }

    override fun getScreenName(): String {
        return "OfferViewed"
    }

    override fun getTracker(): EventTracker {
        return analytics
    }

    /** The timer is disposed with the view model. */
    private fun register(handle: DisposableHandle) = addDisposable(handle)

    // --- Adding and updating offers ---

    /** Registers a restored or new offer: counts it and starts its sound if it is still valid. */
    fun addOffer(offer: TripOfferUIModel) {
        if (offer.isNextTrip) hasNextTrip = true
        if (offer.isValid) audioAlertPlayer.startPlayback()
    }

    /** Shows a newly arrived offer on the screen. */
    fun showOffer(offer: TripOfferUIModel) {
        addOffer(offer)
        uiEvents.value = offer
    }

    /**
     * Replaces [offer] in the list with a copy that has [isValid] and, when given,
     * [expiredDescription].
     */
    fun updateOffer(offer: TripOfferUIModel, expiredDescription: String?, isValid: Boolean) {
        val index = offers.indexOf(offer)
        if (index == -1) return
        offers[index] = offer.copy(
            expiredDescription = expiredDescription ?: offer.expiredDescription,
            isValid = isValid,
        )
    }

    /** Pushes the list and the count of valid offers to the screen. */
    fun refresh() {
        offersLiveData.value = offers
        offerCountText.value =
            resourceProvider.getString(com.lorvonix.R.string.offers_pending, offers.count { it.isValid })
    }

    /** Used while the screen is hidden: posts the list, so it is delivered once visible again. */
    fun refreshTripOffers() {
        offersLiveData.postValue(offers)
        offerCountText.postValue(
            resourceProvider.getString(com.lorvonix.R.string.offers_pending, offers.count { it.isValid }),
        )
    }

    // --- Leaving the screen ---

    /** The list is empty: the trip container is restored, or closed when no next trip is left. */
    fun updateEmptyState(hasNextTrip: Boolean) {
        audioAlertPlayer.stopPlayback()
        clearOffersEvent.value = true
        viewModelScope.launch {
            if (hasNextTrip) clearOffersFlow.emit(true) else finishFlow.emit(true)
        }
    }

    /** After every offer is rejected, the screen is left the same way as when the list empties. */
    fun onAllTripsRejected(isAnyTrip: Boolean) {
        offers.clear()
        updateEmptyState(isAnyTrip)
    }

    /** Removes a rejected offer and reports the rejection. */
    fun onTripRejected(offer: TripOfferUIModel, denyReason: DenyReasonType, isRejectTimeExpired: Boolean) {
        analytics.logEvent(
            "OfferRejected",
            mapOf(
                "tripId" to offer.id,
                "denyType" to denyReason.type,
                "rejectTimeExpired" to isRejectTimeExpired.toString(),
            ),
        )
        offers.remove(offer)
        if (offers.isEmpty()) {
            updateEmptyState(offer.isNextTrip)
        } else {
            if (offers.none { it.isValid }) audioAlertPlayer.stopPlayback()
            refresh()
        }
    }

    /** The rider cancelled the trip: no offer is left to act on (onTripCancelled closes the screen here). */
    fun handleTripCancelled() {
        audioAlertPlayer.stopPlayback()
        offers.clear()
        viewModelScope.launch { finishFlow.emit(true) }
    }

    /**
     * Rejects the offer with this id for [reason] (the reject button, or its reject time ran out):
     * it leaves the list (rejectTrip above is the one-offer screen's form, which leaves the screen).
     */
    fun denyOffer(id: String, reason: DenyReasonType) {
        val offer = offers.firstOrNull { it.id == id } ?: return
        viewModelScope.launch { rejectListedTrip(offer, reason) }
    }

    override fun onCleared() {
        audioAlertPlayer.stopPlayback()
        super.onCleared()
    }
}
