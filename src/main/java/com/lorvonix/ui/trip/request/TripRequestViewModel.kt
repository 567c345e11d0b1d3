package com.lorvonix.ui.trip.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import candidate.onboarding.CandidateFormState as AppOptions
import aw.OfferTimer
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
import viewmodel.BaseViewModel
import events.Event
import broadcast.BroadcastManager as Broadcaster
import app.feedback2.ResourceProvider as NextTripRepository
import java.util.concurrent.TimeUnit
import app.extensions.mutableLiveDataOf
import app.extensions.postEvent
import rm.tickerFlow
import rm.toNonNullString
import tripstatus.TripStatusTracker

class TripRequestViewModel(
    appOptions: AppOptions,
    private val coordinator: NextTripRepository,
    private val analytics: EventTracker,
    private val tripStatus: TripStatusTracker,
    private val broadcasts: Broadcaster,
    private val tripManager: TripManager,
    private val startTripUseCase: StartTripUseCase,
    private val rejectTripUseCase: RejectTripUseCase,
    timer: OfferTimer,
    private val offerCancelledUseCase: OfferCancelledUseCase,
    private val tripCancelledUseCase: TripCancelledUseCase,
    private val nextTripCancelledUseCase: NextTripCancelledUseCase,
    private val nextTripOfferCancelledUseCase: NextTripOfferCancelledUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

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

    private val progressLiveData: MutableLiveData<Int?> = mutableLiveDataOf(progressValue)

    private val cancelledEvent: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf(null)
    val cancelledEventLive: LiveData<Event<Boolean>?> = cancelledEvent

    private val isCancelling: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    val isCancellingLive: LiveData<Boolean> = isCancelling

    init {
        // Each collect suspends while its stream runs, so every stream needs its own coroutine;
        // collected one after another, the later ones would never start.
        viewModelScope.launch { observeOfferCancelled() }
        viewModelScope.launch { observeTripCancelled() }
        viewModelScope.launch { observeNextTripCancelled() }
        viewModelScope.launch { observeNextTripOfferCancelled() }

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
                "tag" to it.tag.toString(),
                "longDistance" to it.isLongDistance.toString(),
                "pretipAmount" to it.pretipAmount.toString(),
                "bonusAmount" to it.bonusAmount.toString(),
                "smartRoute" to it.isSmartRoute.toString(),
                "denyType" to reason.value
            )
            analytics.logEvent("OfferRejected", params)
        }
        loadingDialog().show()
        viewModelScope.launch {
            val param = RejectTripParamModel(offer.id, reason)

            rejectTripUseCase.execute(param)
            loadingDialog().hide()
            // Rejecting a next trip leaves the current trip in place and only signals the screen.
            if (offer.isNextTrip) {
                tripRejectedEvent.postEvent(true)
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
        offerCancelledUseCase().collect { onTripCancelled() }
    }

    private suspend fun observeTripCancelled() {
        tripCancelledUseCase().collect { onTripCancelled() }
    }

    private suspend fun observeNextTripCancelled() {
        nextTripCancelledUseCase().collect { onTripCancelled() }
    }

    private suspend fun observeNextTripOfferCancelled() {
        nextTripOfferCancelledUseCase().collect { onTripCancelled() }
    }

    private fun onTripCancelled() {
        // Any of the four cancellation streams ends here.
        isCancelling.value = true
        cancelledEvent.postEvent(true)
        // Read the countdown text before close(), so waitingTime holds the seconds still shown
        // when the cancel arrived.
        val countDownInSeconds = countDownTextLive.value.toNonNullString()
        analytics.logEvent(
            "TripCancelled", mapOf(
                "waitingTime" to countDownInSeconds,
                "cancelledBy" to "rider",
                "status" to "pending"
            )
        )
        close()
    }

    override fun screenViewEventName(): String {
        return "OfferViewed"
    }

    override fun provideAnalytics(): EventTracker {
        return analytics
    }
}
