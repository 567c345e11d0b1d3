package app.trip3

import kotlinx.coroutines.Job
import app.dialog2.DialogFactory
import app.analytics.EventTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import audio.player.AudioAlertPlayer
import app.viewmodel2.BaseViewModel2
import broadcast.BroadcastManager
import com.lorvonix.R
import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.TripType
import com.lorvonix.domain.model.uimodel.EndTripUIModel
import com.lorvonix.domain.model.uimodel.SytaViaUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.reconnection.ReconnectionUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.domain.usecase.unreadmessages.UnreadMessagesUseCase
import com.lorvonix.widget.availability.AvailabilityState
import app.ui.actions.RemoteConfigInterface
import confirm.ConfirmDialog
import connectivity.ConnectivityChecker
import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import amani.DocumentCallback
import driver.events.DriverEventsProvider
import events.Command
import events.Event
import app.extensions.execute
import app.extensions.isTrue
import app.extensions.mutableLiveDataOf
import app.extensions.putIfNotNull
import app.feedback2.LiveDataObserver as Feedback
import app.resources.ResourceProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.merge
import com.lorvonix.domain.model.TripCancelledDTO
import listener.TripEventListener
import presenter.MessagePresenter
import app.location2.LocationProviderImpl
import candidate.onboarding.CandidateFormState
import screen.ScreenState
import app.manager.SessionManager2
import state.ViewStateLiveData
import app.trip.TripManager

class TripViewModel(
    @JvmField val analytics: EventTracker,
    driverEventsProvider: DriverEventsProvider,
    private val audioPlayer: AudioAlertPlayer,
    val tripStatus: TripStatusHolder,
    val networkStatus: ConnectivityChecker,
    val locationProvider: LocationProviderImpl,
    val tripManager: TripManager,
    private val options: CandidateFormState,
    val resourceProvider: ResourceProvider,
    private val broadcasts: BroadcastManager,
    private val resources: ResourceProvider,
    private val documentCallback: DocumentCallback,
    val reconnection: ReconnectionUseCase,
    val tripCancelled: TripCancelledUseCase,
    val unreadMessages: UnreadMessagesUseCase,
    private val sessionRestore: SessionRestoreUseCase,
    val nextTripCancelled : NextTripCancelledUseCase,
    @JvmField val sessionManager: SessionManager2,
    private val remoteConfig: RemoteConfigInterface,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel2(), TripEventListener {

    var lastMessage: String? = null
    var timerJob: Job? = null
    var isTripDone = false
    var isInitialRestore = false
    var pendingSytaVia: SytaViaUIModel? = null

    private val _feedbackState: MutableLiveData<Event<Feedback.SnackbarState>> = mutableLiveDataOf(null)
    val feedbackState: LiveData<Event<Feedback.SnackbarState>> = _feedbackState
    private val _bookingEnabled: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val bookingEnabled: LiveData<Event<Boolean>> = _bookingEnabled
    private val _tripCancelledEvent: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val tripCancelledEvent: LiveData<Event<Boolean>> = _tripCancelledEvent
    private val _evneVo: MutableLiveData<Event<EvneVoUIModel>> = mutableLiveDataOf(null)
    val evneVo: LiveData<Event<EvneVoUIModel>> = _evneVo
    private val _sytaVia: MutableLiveData<Event<SytaViaUIModel>> = mutableLiveDataOf(null)
    val sytaVia: LiveData<Event<SytaViaUIModel>> = _sytaVia
    private val _endTrip: MutableLiveData<Event<EndTripUIModel>> = mutableLiveDataOf(null)
    val endTrip: LiveData<Event<EndTripUIModel>> = _endTrip
    private val _unreadMessage: MutableLiveData<Event<String>> = mutableLiveDataOf(null)
    val unreadMessage: LiveData<Event<String>> = _unreadMessage
    private val _callNumber: MutableLiveData<Event<String>> = mutableLiveDataOf(null)
    val callNumber: LiveData<Event<String>> = _callNumber
    val refreshEvent: MutableLiveData<Event<Unit>> = mutableLiveDataOf(null)
    private val _nextTripCancelledEvent: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val nextTripCancelledEvent: LiveData<Event<Boolean>> = _nextTripCancelledEvent

    val viewState by lazy { ViewStateLiveData() }

    init {
        // The player and the started events provider go into disposables so they are released
        // along with the ViewModel.
        for (item in arrayOf(audioPlayer, driverEventsProvider.start())) {
            addDisposable(item)
        }
        viewModelScope.launch { ReconnectionStatusObserver(this@TripViewModel)() }
        viewModelScope.launch { merge(tripCancelled.subscribe, nextTripCancelled.subscribe).collect { onTripCancelled(it) } }
        viewModelScope.launch { UnreadMessagesObserver(this@TripViewModel)() }
        viewModelScope.launch { GpsStatusObserver(this@TripViewModel)() }
        viewModelScope.launch { NetworkStatusObserver(this@TripViewModel)() }
        subscribeSessionRestored()
    }

    private fun subscribeSessionRestored() {
        viewModelScope.launch {
            // Restores arriving through this flow are never forced, so an unchanged status is
            // ignored.
            SessionRestoreEvents.sessionRestored.collect { handleSessionRestored(it, false) }
        }
    }

    /**
     * Dismisses the default alert after seven seconds and then runs [onDismissCallback].
     */
    fun startDismissTimer(onDismissCallback: () -> Unit) {
        viewModelScope.launch {
            // 7000 ms is seven seconds. The dismissed tag must match the tag the alert was shown
            // with, or nothing closes.
            val autoDismissDelay = 7000L
            delay(autoDismissDelay)
            dialogManager.dismiss("DEFAULT_ALERT_TAG")

            onDismissCallback()
        }
    }

    fun loadCallNumber() {
        analytics.logEvent("CallRider", emptyMap())
        // The event is logged even when no contact number is set; a number is emitted only when
        // present.
        options.contactNumber?.let { _callNumber.putIfNotNull(it)  }
    }

    fun postEmptyState() = viewState.postValue(Event(ScreenState.Idle))

    fun updateAvailability(value: Boolean? = null) {
        // disable() runs before the broadcast, so a null value falls back to isActive as read
        // after disabling.
        tripManager.resetToAvailable()
        broadcasts.send(AvailabilityState.Available(value ?: tripManager.isActive()))
        showAlert()
    }

    fun onTripTypeChanged(type: TripType) {
        // Any playing alert is stopped on every type change, not only when switching to ACTIVE.
        audioPlayer.stopPlayback()
        if (type == TripType.ACTIVE) {
            restore()
        } else {
            // For non-active types only the enabled flag is emitted; no restore is made.
            _bookingEnabled.putIfNotNull(tripManager.enabled)
        }
    }

    /**
     * The third callback resets availability with no value, so tripManager.isActive decides what
     * is broadcast.
     */
    fun restore(forceRestore: Boolean = false) = execute(
        { sessionRestore.sessionRestore() },
        { handleSessionRestored(it, forceRestore) },
        { updateAvailability() }
    )

    /** Asks the backend for the session to restore (the fetch step of RestoreSessionFetch). */
    suspend fun fetchSessionRestore() = sessionRestore.sessionRestore()

    /**
     * Applies a restored session to the trip screen.
     * @param restoredTrip session restore response
     * @param forceRestore if true, the data is applied even when the trip status has not changed
     * @param offerTrip whether the trip is an offer; an offer does not reset the availability
     */
    fun applyRestoredTrip(
        restoredTrip: SessionRestoreUIModel,
        forceRestore: Boolean,
        offerTrip: Boolean
    ) {
        /**
         * An [TripStatusType.UNKNOWN] status is handled like [TripStatusType.ACTIVE] below.
         */
        val tripType = restoredTrip.tripStatus
        // This runs before the same-status check, so an UNKNOWN restore while the holder says
        // ACTIVE marks the driver available even when nothing else changes.
        if (tripType == TripStatusType.UNKNOWN && tripStatus.status == TripStatusType.ACTIVE)
            updateAvailability(true)

        // Status is compared under a lock on tripStatus. When it equals the restored status and
        // forceRestore is false, none of the branches below run and isTripDone keeps its old
        // value.
        val isSameStatus = synchronized(tripStatus) { tripStatus.status == tripType }
        if (!isSameStatus || forceRestore) {
            isTripDone = (tripType == TripStatusType.DONE)

            when {
                tripType == TripStatusType.ACTIVE && restoredTrip.evneVo != null -> {
                    _evneVo.putIfNotNull(restoredTrip.evneVo)
                }

                tripType == TripStatusType.UNKNOWN && restoredTrip.evneVo != null -> {
                    _evneVo.putIfNotNull(restoredTrip.evneVo)
                }

                tripType == TripStatusType.ONGOING && restoredTrip.sytaVia != null -> {
                    /**
                     * When trip status is [TripStatusType.ONGOING] and there is sytaVia at the response.
                     */
                    if (isInitialRestore) {
                        // During the initial restore the ongoing trip is kept in
                        // pendingSytaVia instead of being posted to sytaVia.
                        pendingSytaVia = restoredTrip.sytaVia
                    } else {
                        _sytaVia.putIfNotNull(restoredTrip.sytaVia)
                    }
                }

                tripType == TripStatusType.DONE && restoredTrip.endTrip != null -> {
                    /**
                     * When trip status is [TripStatusType.DONE] and there is endTrip at the response.
                     */
                    val endTripModel = restoredTrip.endTrip!!
                    val payment = endTripModel.payment

                    if (payment == null) {
                        // Without payment data no fee is stored and the driver is made available.
                        updateAvailability()
                    } else {
                        val fee = EndTripFeeModel(
                            taximeterFee = payment.taximeterFee,
                            tollFees = payment.tollFees.toTypedArray(),
                            extras = payment.extraFee
                        )
                        // The fee is stored whenever payment data exists, even if no payment is
                        // awaited.
                        tripManager.endTripFee = fee

                        if (payment.isWaitingPayment) {
                            // The trip is started with the end-trip id before endTrip is posted,
                            // and only while payment is still awaited.
                            tripManager.startTrip(endTripModel.id)
                            _endTrip.putIfNotNull(restoredTrip.endTrip)
                        }
                    }
                }

                // Branches are tried in order, so a matching status with a null model falls
                // through to here. For example, ONGOING with no sytaVia makes the driver
                // available unless this is an offer.
                !offerTrip -> {
                    /**
                     * Other cases: the driver becomes available unless the trip is an offer.
                     */
                    updateAvailability()
                }

                else -> {
                    // An offer whose restore matched no branch keeps its current state; only the
                    // event is logged.
                    analytics.logEvent("RestoreTriedToRemoveOffer", emptyMap())
                }
            }
        }
    }

    fun handleSessionRestored(
        sessionRestore: SessionRestoreUIModel,
        forceRestore: Boolean
    ) {
        // The key may be absent, so the value is nullable and every use goes through isTrue().
        val offerTrip = savedStateHandle.get<Boolean>("offerTrip")
        /**
         * Without an active trip or an offer only the availability is updated.
         */
        if (!sessionRestore.hasActiveTrip && !offerTrip.isTrue()) {
            updateAvailability(sessionRestore.isAvailable)
            return
        }

        applyRestoredTrip(sessionRestore, forceRestore, offerTrip.isTrue())
    }

    fun showConfirmationDialog() {
        val builder = ConfirmDialog.Builder().apply {
            cancelable = false
            canceledOnTouchOutside = false
            message = resources.getString(2132018189)
            // Both buttons only reset the screen to Idle.
            positiveAction = { postEmptyState() }
            negativeAction = { postEmptyState() }
        }
        viewState.postValue(Event(ScreenState.Dialog(builder)))
    }

    override fun showError(message: String) {
        dialogManager.show(DialogFactory.DialogBuilder().apply {
            iconRes = R.drawable.ic_warning_red
            tintRes = R.color.error_red
            cancelable = false
            outsideTouch = false
            text = message
            // The button has no action of its own; dismissOnClick closes the dialog.
            positiveButton = DialogModel(R.string.common_ok, dismissible = true, action = ListenerDialogAction {
            })
        }, false)
    }

    override fun onTripCleared() {

    }

    override fun showWarning(
        message: String,
        onSuccess: () -> Unit
    ) {
        dialogManager.show(DialogFactory.DialogBuilder().apply {
            iconRes = R.drawable.ic_info
            tintRes = R.color.warning_orange
            cancelable = false
            text = message
            closable = run {
                true
            }
            // onSuccess runs only from the OK button.
            positiveButton = DialogModel(R.string.common_ok, dismissible = true, action = ListenerDialogAction {
                onSuccess()
            })
        }, true)
    }

    override fun onTripUpdated() {

    }

    override fun requestCode(): Int  = 300

    override fun tracker(): EventTracker = analytics

    override fun onDestroy(owner: LifecycleOwner) {
        tripManager.removePresenter(messagePresenter)
        overlayManager.hide()
    }

    override fun onStart(owner: LifecycleOwner) {
        tripManager.addPresenter(messagePresenter)
    }

    /** Hands an activity to a holder's observer (the trip activity calls it register). */
    class Registrar(private val block: (FragmentActivity?) -> Unit) {
        fun register(owner: FragmentActivity?) = block(owner)
    }

    private fun <T> MutableLiveData<Event<T>>.putIfNotNull(value: T?) {
        if (value != null) postValue(Event(value))
    }

    /**
     * The rider cancelled the current or the next trip: the message is shown, and closing it
     * applies the cancelled trip's type (an active type restores the session).
     */
    private fun onTripCancelled(cancelled: TripCancelledDTO) {
        showAlert(cancelled.message, callback = { onTripTypeChanged(cancelled.type) })
    }

    /**
     * The trip screen as a presenter of the trip manager's messages: while it is the active one, a
     * plain message comes as a warning and a message to be seen as an error dialog.
     */
    private val messagePresenter = object : MessagePresenter {
        override val priority: Int = requestCode()
        private var active = false

        override fun activate() {
            active = true
        }

        override fun deactivate() {
            active = false
        }

        override fun showMessage(message: String) {
            if (active) showWarning(message) {}
        }

        override fun showDialog(message: String, title: String?) {
            if (active) showError(message)
        }
    }

    /** Closes the trip screen: Command.Cancel finishes the activity. */
    private fun showAlert() = uiState.postValue(Event(Command.Cancel))

    // The names the trip activity and its callbacks read.
    val tripDone: Boolean get() = isTripDone
    val message: MutableLiveData<Event<String>> get() = _unreadMessage
    val eventLog = Registrar { notifier.observeOn(it) }
    val dialog = Registrar { dialogManager.attach(it) }
    val lifecycleBinder get() = overlayManager
    val driverStatusLive: LiveData<Event<Feedback.SnackbarState>> get() = feedbackState
    val driverStatus: MutableLiveData<Event<Feedback.SnackbarState>> get() = _feedbackState
    val evneVoLive get() = evneVo
    val sytaViaLive get() = sytaVia
    val endTripLive get() = endTrip
    val callNumberLive get() = callNumber

    /** True when the POS screen was closed and the end-trip screen should finish the trip itself. */
    val closeEndTripByPosScreenEventLiveData: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)

    /** True when a dialog over the trip screens was dismissed. */
    val dismissEventLive: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)

    /** The trip manager's enabled state as ClickActionHandler case 7 posts it again (after a next trip was cancelled). */
    val availabilityLiveData: MutableLiveData<Event<Boolean>> get() = _bookingEnabled

    fun restoreSession(restoredTrip: SessionRestoreUIModel, forceRestore: Boolean, offerTrip: Boolean) =
        applyRestoredTrip(restoredTrip, forceRestore, offerTrip)

    /** Whether the trip screen shows its stop button, as the end-trip screen asks. */
    val stopButtonVisible: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    fun showStopButton() = stopButtonVisible.postValue(true)
    fun hideStopButton() = stopButtonVisible.postValue(false)
}
