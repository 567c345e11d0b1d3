package app.trip.request

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.postSuccess
import app.livedata.BottomSheetManager
import app.livedata.ResultLiveData
import app.manager.SessionManager2
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import audio.player.AudioAlertPlayer
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.DenyReasonType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.usecase.accepttrip.StartTripUseCase
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledUseCase
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase
import com.lorvonix.domain.usecase.rejecttrips.RejectTripsUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.domain.usecase.tripoffer.TripOfferUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import events.Event
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tripstatus.TripStatusTracker

/**
 * Collects this flow into [collector] in its own coroutine of [scope].
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }

/**
 * View model of the trip offer screen: the list of pending offers, accepting, rejecting one or
 * all, expiry and the cancellation events of riders.
 */
@HiltViewModel
class TripOfferViewModel @Inject internal constructor(
    @ApplicationContext @JvmField val context: Context,
    val resourceProvider: ResourceProvider,
    @JvmField val analytics: EventTracker,
    @JvmField val profileHolder: SessionManager2,
    val configuration: CandidateFormState,
    val audioAlertPlayer: AudioAlertPlayer,
    val tripStatus: TripStatusTracker,
    val startTripUseCase: StartTripUseCase,
    val rejectTripUseCase: RejectTripUseCase,
    val rejectTripsUseCase: RejectTripsUseCase,
    val tripOfferEvents: TripOfferUseCase,
    internal val offerCancelledEvents: OfferCancelledUseCase,
    internal val offerCancelledLocalEvents: NextTripOfferCancelledUseCase,
    val tripCancelledEvents: TripCancelledUseCase,
    val tripCancelledDelayedEvents: NextTripCancelledUseCase,
) : BaseViewModel2() {

    // --- Offer list ---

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

    // --- Profile ---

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
        observeTripOffer()
        observeOfferCancelled()
        observeTripCancelled()
        observeTripCancelledDelayed()
    }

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

    /** The rider cancelled the trip: no offer is left to act on. */
    fun handleTripCancelled() {
        audioAlertPlayer.stopPlayback()
        offers.clear()
        viewModelScope.launch { finishFlow.emit(true) }
    }

    /** Rejects the offer with this id for [reason] (the reject button, or its reject time ran out). */
    fun denyOffer(id: String, reason: DenyReasonType) {
        val offer = offers.firstOrNull { it.id == id } ?: return
        viewModelScope.launch { rejectTrip(offer, reason) }
    }

    override fun onCleared() {
        audioAlertPlayer.stopPlayback()
        super.onCleared()
    }
}
