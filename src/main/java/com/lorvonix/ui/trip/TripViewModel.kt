/*
 * Drives the trip screen by turning restored sessions and trip events into LiveData events that
 * the view observes. The init block starts one coroutine per flow: reconnection, next-trip
 * cancellations, trip cancellation, offer cancellation, network state and unread messages. Each of
 * these flows either calls restore, calls closeTrip or posts a value. restore fetches the session
 * and either closes the trip or hands it to handleRestoredTrip, which uses the trip type to choose
 * the state to post. The class also implements TripEvents. It registers with tripManager in
 * onStart and unregisters in onDestroy, and it shows dialogs through dialogEvents or
 * alertController.
 */
package com.lorvonix.ui.trip

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import av.DialogCommand
import aw.DriverEvents
import bv.ActionDialog
import com.lorvonix.R
import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.uimodel.EndTripUIModel
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledUseCase
import com.lorvonix.domain.usecase.reconnection.ReconnectionUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.domain.usecase.unreadmessages.UnreadMessagesUseCase
import com.lorvonix.widget.availability.AvailabilityState
import cv.DialogLiveData
import dv.TripAlertFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import app.analytics.EventTracker
import jq.TripManager
import events.Event
import op.ButtonClickListener
import app.dialog.button.DialogButton
import app.location2.LocationProvider
import oq.LocationFactory
import pq.DispatcherProvider
import app.feedback2.ResourceProvider as ResourceProviderImpl
import pq.TripDetailSource
import qp.AlertModel
import tripstatus.TripStatusTracker
import broadcast.BroadcastManager as Broadcaster
import app.ui.actions.RemoteConfigInterface as RemoteConfig
import app.manager.SessionManager2
import driver.events.DriverEventsProvider
import xu.TripEvents
import app.resources.ResourceProvider
import connectivity.ConnectivityChecker as NetworkStatus
import candidate.onboarding.CandidateFormState as AppOptions
import app.extensions.launchRequest
import app.extensions.mutableLiveDataOf
import app.extensions.postEvent

class TripViewModel constructor(
    override val analytics: EventTracker,
    driverEventsProvider: DriverEventsProvider,
    private val driverEvents: DriverEvents,
    private val tripStatus: TripStatusTracker,
    private val networkStatus: NetworkStatus,
    broadcastSource: LocationFactory,
    private val tripManager: TripManager,
    private val options: AppOptions,
    resources: ResourceProviderImpl,
    private val broadcasts: Broadcaster,
    private val resourceProvider: TripAlertFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val reconnectionUseCase: ReconnectionUseCase,
    private val tripCancelledUseCase: TripCancelledUseCase,
    private val unreadMessagesUseCase: UnreadMessagesUseCase,
    private val offerCancelledUseCase: OfferCancelledUseCase,
    private val sessionRestoreUseCase: SessionRestoreUseCase,
    private val nextTripCancelledUseCase: NextTripCancelledUseCase,
    private val nextTripOfferCancelledUseCase: NextTripOfferCancelledUseCase,
    private val openDranebexChatUseCase: OpenDranebexChatUseCase,
    private val sessionManager: SessionManager2,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel(), TripEvents {

    /**
     * The LocationFactory and ResourceProviderImpl arguments are kept only under their
     * LocationProvider and ResourceProvider types.
     */
    private val broadcastSource: LocationProvider = broadcastSource
    private val resources: ResourceProvider = resources

    var tripId: String? = null
    /**
     * Holds the pending dismiss timer, so that starting a new timer can cancel the previous one.
     */
    private var dismissTimerJob: Job? = null
    /**
     * Set only by handleRestoredTrip: it becomes true when the restored type is DONE and false for
     * any other type that gets past the same-status check.
     */
    var isTripDone = false

    // While set, a restored ongoing trip is kept in deferredSytaVia instead of being posted
    var deferSytaVia = false
    /**
     * Only the latest restored ongoing-trip model is kept here while deferSytaVia is set.
     */
    var deferredSytaVia: SytaViaUIModel? = null

    private val tripDetailState: MutableLiveData<Event<TripDetailSource.TripDetail>> = mutableLiveDataOf(null)
    val tripDetailStateReadOnly: LiveData<Event<TripDetailSource.TripDetail>> get() = tripDetailState

    private val availabilityState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val availabilityStateReadOnly: LiveData<Event<Boolean>> get() = availabilityState

    private val cashState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val cashStateReadOnly: LiveData<Event<Boolean>> get() = cashState

    private val offerState: MutableLiveData<Event<TripOfferUIModel>> = mutableLiveDataOf(null)
    val offerStateReadOnly: LiveData<Event<TripOfferUIModel>> get() = offerState

    private val evneVoState: MutableLiveData<Event<EvneVoUIModel>> = mutableLiveDataOf(null)
    val evneVoStateReadOnly: LiveData<Event<EvneVoUIModel>> get() = evneVoState

    private val sytaViaState: MutableLiveData<Event<SytaViaUIModel>> = mutableLiveDataOf(null)
    val sytaViaStateReadOnly: LiveData<Event<SytaViaUIModel>> get() = sytaViaState

    private val endTripState: MutableLiveData<Event<EndTripUIModel>> = mutableLiveDataOf(null)
    val endTripStateReadOnly: LiveData<Event<EndTripUIModel>> get() = endTripState

    private val messageState: MutableLiveData<Event<String>> = mutableLiveDataOf(null)
    val messageStateReadOnly: LiveData<Event<String>> get() = messageState

    private val phoneState: MutableLiveData<Event<String>> = mutableLiveDataOf(null)
    val phoneStateReadOnly: LiveData<Event<String>> get() = phoneState

    private val isOnlineState: MutableLiveData<Boolean> = mutableLiveDataOf(null)
    val isOnlineStateReadOnly: LiveData<Boolean> get() = isOnlineState

    private val dranebexState: MutableLiveData<Event<Pair<String, String>>> = mutableLiveDataOf(null)
    val dranebexStateReadOnly: LiveData<Event<Pair<String, String>>> get() = dranebexState

    private val cardToCashState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val cardToCashStateReadOnly: LiveData<Event<Boolean>> get() = cardToCashState

    /**
     * Created on first access, and used for both showing and dismissing action dialogs.
     */
    val dialogEvents: DialogLiveData by lazy { DialogLiveData() }

    init {
        // Both the driverEvents instance and the handle returned by driverEventsProvider.start()
        // are added to cancellables.
        for (handle in arrayOf(driverEvents, driverEventsProvider.start())) {
            cancellables.add(handle)
        }
        // Each flow gets its own coroutine, because collect suspends for as long as its flow runs,
        // so a second collect in the same coroutine would not be reached while the first flow
        // keeps emitting.
        viewModelScope.launch {
            // A reconnection forces a restore, so the trip state is posted again even when the
            // restored type matches the current status.
            reconnectionUseCase.observe().collect { restore(true) }
        }
        viewModelScope.launch {
            networkStatus.getNetworkState().collect { isOnlineState.postValue(it) }
        }
        viewModelScope.launch {
            // Trip and offer cancellations close the trip with a null argument, so the broadcast
            // availability comes from tripManager.
            tripCancelledUseCase.observe().collect { closeTrip(null) }
        }
        viewModelScope.launch {
            offerCancelledUseCase.observe().collect { closeTrip(null) }
        }
        viewModelScope.launch {
            // Cancellations of the next trip or of the next trip offer trigger a forced restore of
            // the session rather than a direct close.
            nextTripCancelledUseCase.observe().collect { restore(true) }
        }
        viewModelScope.launch {
            nextTripOfferCancelledUseCase.observe().collect { restore(true) }
        }
        viewModelScope.launch {
            unreadMessagesUseCase.observe().collect { messageState.postEvent(it) }
        }
    }

    fun callRider() {
        // The event is logged even when there is no rider phone, but a phone event is posted only
        // when options.riderPhone is not null.
        analytics.logEvent("CallRider")
        val phone = options.riderPhone
        if (phone != null) {
            phoneState.postEvent(phone)
        }
    }

    fun dismissDialog() {
        val dialogLiveData = dialogEvents
        dialogLiveData.postValue(Event(DialogCommand.Dismiss))
    }

    /**
     * clear() runs before isAvailable() is read, so a null argument broadcasts the availability
     * that tripManager reports after clearing. For example, closeTrip(false) broadcasts
     * Available(false) whatever tripManager holds.
     */
    fun closeTrip(isAvailable: Boolean?) {
        tripManager.clear()
        val update = AvailabilityState.Available(isAvailable ?: tripManager.isAvailable())
        broadcasts.send(update)
        finish()
    }

    /**
     * Picks the state to post from the restored trip type, and closes the trip when the type has
     * no matching non-null model. For example, ACTIVE with a null evneVo matches none of the
     * branches and falls to the final closeTrip(null).
     */
    fun handleRestoredTrip(restoredTrip: SessionRestoreUIModel, forceRestore: Boolean) {
        val type = restoredTrip.type
        // The current status is read while holding the tripStatus lock. If the status already
        // equals the restored type and the call is not forced, the method returns and nothing is
        // posted or closed.
        val sameStatus = synchronized(tripStatus) {
            tripStatus.status == type
        }
        if (sameStatus && !forceRestore) {
            return
        }
        isTripDone = type == TripStatusType.DONE
        if (type == TripStatusType.ACTIVE && restoredTrip.evneVo != null) {
            evneVoState.postEvent(restoredTrip.evneVo)
        } else if (type == TripStatusType.ONGOING && restoredTrip.sytaVia != null) {
            // While deferSytaVia is set, the deferred model is replaced by each restore. Only
            // the latest one is kept.
            if (deferSytaVia) {
                deferredSytaVia = restoredTrip.sytaVia
            } else {
                sytaViaState.postEvent(restoredTrip.sytaVia)
            }
        } else if (type == TripStatusType.DONE && restoredTrip.endTrip != null) {
            // A DONE trip without a payment closes the trip. With a payment, the fee is always
            // stored on tripManager, but the state is set and the end-trip model posted only when
            // the payment is completed. An unfinished payment therefore posts nothing.
            val endTrip = restoredTrip.endTrip
            val payment = endTrip.payment
            if (payment == null) {
                closeTrip(null)
            } else {
                val feeModel = EndTripFeeModel(
                    payment.amount,
                    payment.messages.toTypedArray(),
                    payment.currency
                )
                tripManager.endTripFee = feeModel
                if (payment.isCompleted) {
                    tripManager.setState(2)
                    endTripState.postEvent(endTrip)
                }
            }
        } else if (type == TripStatusType.PENDING && restoredTrip.tripOffer != null) {
            offerState.postEvent(restoredTrip.tripOffer)
        } else {
            closeTrip(null)
        }
    }

    /**
     * Fetches the session with sessionRestoreUseCase. When the session has no active trip, the
     * trip is closed with the session's own availability; otherwise the session goes to
     * handleRestoredTrip. The third lambda closes the trip with availability taken from
     * tripManager.
     */
    fun restore(forceRestore: Boolean) {
        launchRequest(
            { sessionRestoreUseCase.execute() },
            { restoredSession: SessionRestoreUIModel ->
                if (!restoredSession.hasActiveTrip) {
                    closeTrip(restoredSession.isAvailable)
                } else {
                    handleRestoredTrip(restoredSession, forceRestore)
                }
            },
            { closeTrip(null) }
        )
    }

    /**
     * Shows an action dialog that can be neither cancelled nor dismissed, so the driver must
     * choose one of its two actions. Confirming forces a restore. The cancel action is the
     * card-to-cash path: it logs an event and posts true to cashState.
     */
    fun showWaitingPaymentAlert() {
        val dialogLiveData = dialogEvents
        val onConfirm: () -> Unit = {
            viewModelScope.launch { restore(true) }
        }
        val onCardToCash: () -> Unit = {
            val params: MutableMap<String, String> = LinkedHashMap()
            val driverId = sessionManager.profile?.driverProfile?.id
            if (driverId != null) {
                params["driver_id"] = driverId
                params["timestamp"] = System.currentTimeMillis().toString()
            }
            analytics.logEvent("DriverCardToCash", params)
            cashState.postEvent(true)
        }
        val builder = ActionDialog.Builder()
        builder.isCancelable = false
        builder.isDismissible = false
        // The message text is read through the TripAlertFactory held as resourceProvider, not
        // through resources.
        builder.message = resourceProvider.context.getString(R.string.trip_endtrip_waiting_payment_alert)
        builder.onConfirm = onConfirm
        builder.onCancel = onCardToCash
        dialogLiveData.postValue(Event(DialogCommand.Show(builder)))
    }

    fun startDismissTimer(onTimeout: () -> Unit) {
        // Cancelling first leaves at most one pending timer. The alert tagged DEFAULT_ALERT_TAG is
        // dismissed and onTimeout is called only if 7000 ms pass without another call cancelling
        // the job, and both steps run in that order.
        dismissTimerJob?.cancel()
        dismissTimerJob = viewModelScope.launch {
            delay(7000L)
            alertController().dismiss("DEFAULT_ALERT_TAG")
            onTimeout()
        }
    }

    override fun onConnected() {}

    /**
     * Shows a failure alert that cannot be cancelled. Its OK button runs onDismiss when one is
     * given; otherwise it closes the trip. Because invoke() returns Unit, the elvis reaches
     * closeTrip only when onDismiss is null. Dismissing the alert reconnects driverEvents.
     */
    override fun onError(message: String, onDismiss: (() -> Unit)?) {
        val alertController = alertController()
        val builder = AlertModel.Builder()
        builder.iconRes = R.drawable.ic_fail
        builder.iconTintRes = R.color.colorDialogFailTint
        builder.isCancelable = false
        builder.message = message
        builder.onDismiss = { driverEvents.reconnect() }
        builder.positiveButton = DialogButton(
            R.string.text_ok,
            true,
            ButtonClickListener { onDismiss?.invoke() ?: closeTrip(null) }
        )
        alertController.show(builder, true)
    }

    override fun onDisconnected() {}

    /**
     * A warning alert that can't be cancelled and has no close button, so OK is its only action,
     * and that action does nothing.
     */
    override fun onWarning(message: String) {
        val alertController = alertController()
        val builder = AlertModel.Builder()
        builder.iconRes = R.drawable.ic_warning
        builder.iconTintRes = R.color.colorDialogWarningTint
        builder.isCancelable = false
        builder.showCloseButton = false
        builder.message = message
        builder.positiveButton = DialogButton(R.string.text_ok, true, ButtonClickListener {})
        alertController.show(builder, false)
    }

    /**
     * 300 seconds, which is five minutes.
     */
    override fun timeoutSeconds(): Int = 300

    /**
     * Undoes onStart's addListener and clears requestQueue().
     */
    override fun onDestroy(owner: LifecycleOwner) {
        tripManager.removeListener(this)
        requestQueue().clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        tripManager.addListener(this)
    }
}
