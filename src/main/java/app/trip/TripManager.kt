/*
 * Keeps the driver's trip state as an integer (-1, 0, 1 or 2) and keeps the matching foreground
 * service (busy, available or active trip) running while connecting is allowed. disconnect and
 * close flip canConnect through compare-and-set: disconnect stops the current state's service and
 * holds a socket reference, and close releases that reference and starts the service again.
 * setTripState swaps services only while canConnect is true, and each effective change calls
 * notifier.notifyChange. Messages go to the highest-priority presenter, or else to a notification
 * or the launch intent. Socket-channel refreshes wait while tripLock is held.
 */
package app.trip

import app.analytics.EventTracker
import app.driver.DriverIdStore
import app.driver.JwtDriverId
import app.extensions.getLaunchPendingIntent
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider
import app.location2.LocationProvider
import app.location2.LocationProviderImpl
import app.manager.SessionManager2
import app.notification.NotificationDisplayer
import app.preferences.LocalStorage
import app.socket.SocketRefCounter
import app.upload.UploadSession
import candidate.onboarding.CandidateFormState
import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.receiver.SocketTimeoutReceiver
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.service.availability.BusyStateService
import com.lorvonix.service.trip.ActiveTripService
import disposables.DisposableRegistry
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import presenter.MessagePresenter
import proxy.channel.ProxyConnection
import proxy.channel.ProxyStatus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes
import broadcast.BroadcastManager

class TripManager(
    val context: Context,
    sessionManager: SessionManager2,
    private val tripID: DriverIdStore,
    private val options: CandidateFormState,
    private val resources: ResourceProvider,
    val analytics: EventTracker,
    private val broadcasts: BroadcastManager,
    private val localStorage: LocalStorage,
    private val coroutineScope: CoroutineScope,
    stateHolder: LocationProviderImpl,
    private val socketInterceptor: SocketRefCounter,
    private val notificationOperator: NotificationDisplayer,
    private val domainChannelSelector: ProxyStatus,
    private val driverID: JwtDriverId
) : ProxyConnection, TripConnectionState, SessionManager2.SessionListener {
    // The store of the current trip id (a DriverIdStore holds the trip id here).
    val tripId: DriverIdStore get() = tripID
    /**
     * Payment fields: resetPayment clears endTripFee and paymentType unless the stored payment
     * source is POST_TRIP.
     */
    var endTripFee: EndTripFeeModel? = null
    var upgradeJob: Job? = null
    var paymentType: TripPaymentType = TripPaymentType.UNKNOWN
    var paymentPending: Boolean = false
    /**
     * After any add or remove, only the top-priority presenter is left active and all the others
     * are deactivated.
     */
    private val presenters: HashSet<MessagePresenter> = HashSet()
    /**
     * Holds the socket reference taken in disconnect under the CAN_CONNECT key; it is disposed of
     * on close or on sign-out.
     */
    val jobRegistry = DisposableRegistry()
    /**
     * True while connecting is allowed; it is changed only by compare-and-set in disconnect and
     * close, so each transition's side effects run once per flip.
     */
    val canConnect = AtomicBoolean(true)
    /**
     * Reported as isConnecting, makes refreshSocketChannel reschedule instead of sending, and is
     * cleared by reset and stopTracking.
     */
    val tripLock = AtomicBoolean(false)
    @JvmField var connected: Boolean = false
    @JvmField var enabled: Boolean = true
    var initialized: Boolean = true
    private val onGoingState = MutableStateFlow(false)
    override val isConnecting: Boolean
        get() = tripLock.get()
    val onGoing: StateFlow<Boolean> = onGoingState.asStateFlow()
    private val statusFlow: MutableLiveData<Any?> = null.toMutableLiveData()
    /**
     * With no replay, values emitted while nobody collects are dropped, and up to 3 can be
     * buffered for slow collectors before tryEmit fails.
     */
    val mutableRestoreFlow = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 3)
    private val restoreFlow: SharedFlow<Any> = mutableRestoreFlow.asSharedFlow()
    /**
     * Starts at -1, which matches no service branch, so nothing is started or stopped for it.
     */
    val tripState = AtomicInteger(-1)
    val notifier: TripReadyObservable =
        TripReadyObservable(this)
    val stateHolder: LocationProvider = stateHolder

    /**
     * The stop callback first gets the current proxy value directly, so it acts on the present
     * state and not only on later changes after it is registered.
     */
    init {
        sessionManager.addListener(this)
        val stop = TripStopCallback(manager = this)
        stop.onProxyChanged(
            domainChannelSelector.currentProxy.get()
        )
        domainChannelSelector.listeners.add(element = stop)
    }

    override val isEnabled: Boolean
        get() = enabled

    override fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isActive(): Boolean = canConnect.get()
    /**
     * Each authenticated session change launches a new pair of observers.
     */
    override fun onSessionChanged(sessionManager: SessionManager2) {
        if (sessionManager.isAuthenticated()) {
            coroutineScope.launch {
                GpsStatusObserver(this@TripManager).observe()
            }
            coroutineScope.launch {
                MockLocationObserver(this@TripManager).observe()
            }
        } else {
            // Order on sign-out: clear trip data, stop the current state's service through the
            // move to -1, cancel any pending refresh, then dispose of every registered job,
            // including the socket reference.
            reset(keepData = false)
            setTripState(id = -1)
            upgradeJob?.cancel()
            jobRegistry.disposeAll()
        }
    }

    fun addPresenter(presenter: MessagePresenter) {
        // add returns false for a presenter already in the set, so a duplicate changes nothing.
        if (presenters.add(element = presenter)) {
            presenters.selectTop()?.let { top ->
                top.activate()
                presenters.filter { other ->
                    other != top
                }.forEach {
                    it.deactivate()
                }
            }
        }
    }

    fun updateTripState(online: Boolean) {
        setTripState(
            id = if (online) 1
            else 0
        )
    }

    /**
     * True for states 1 and 2, false for 0 and -1.
     */
    fun hasActiveTrip(): Boolean = tripState.get() >= 1

    fun sendSocketConnectionSuccess() {
        val intent = Intent(context, SocketTimeoutReceiver::class.java)
            .setAction(ACTION_SOCKET_CONNECTION_SUCCESS)
        context.sendBroadcast(intent)
    }

    /**
     * Runs only after a disconnect, when canConnect goes from false to true. Example: state 2 →
     * ActiveTripService is started again.
     */
    override fun close() {
        if (canConnect.compareAndSet(false, true)) {
            sendSocketConnectionSuccess()
            jobRegistry.disposables.remove(CAN_CONNECT)?.dispose()
            when (tripState.get()) {
                0 -> context.startStateService(service = BusyStateService::class.java)
                1 -> context.startStateService(service = AvailableStateService::class.java)
                2 -> context.startStateService(service = ActiveTripService::class.java)
            }
            notifier.notifyChange()
        }
    }

    /**
     * With no presenter, a prompt opens the app through the launch pending intent, and a plain
     * message becomes a notification titled with the app name.
     */
    fun notifyMessage(message: String, showPrompt: Boolean) {
        presenters.selectTop()?.let {
            if (showPrompt) {
                it.showDialog(message = message, title = null)
            } else {
                it.showMessage(message = message)
            }
        } ?: run {
            if (showPrompt) {
                context.getLaunchPendingIntent(
                    null
                ).send()
            } else {
                showNotification(
                    title = resources.getString(com.lorvonix.R.string.app_name),
                    message = message
                )
            }
        }
    }

    /**
     * Runs only when moving from connectable to not. Any earlier socket reference is disposed of
     * before the new one is stored, so at most one is held.
     */
    fun disconnect(message: String?, notifyServer: Boolean) {
        if (canConnect.compareAndSet(true, false)) {
            if (notifyServer) sendSocketTimeout(message = message)
            val disposable = socketInterceptor.acquire()
            jobRegistry.apply {
                disposables.remove(CAN_CONNECT)?.dispose()
                disposables[CAN_CONNECT] = disposable
            }
            tripState.get().also {
                when (it) {
                    0 -> context.stopStateService(service = BusyStateService::class.java)
                    1 -> context.stopStateService(service = AvailableStateService::class.java)
                    2 -> context.stopStateService(service = ActiveTripService::class.java)
                }
                notifier.notifyChange()
            }
        }
    }

    /**
     * With keepData true, only the lock and the notification are cleared; the payment and trip id
     * stay.
     */
    fun reset(keepData: Boolean) {
        if (!keepData) {
            resetPayment()
            tripID.setTripId(null)
        }
        tripLock.set(false)
        notificationOperator.notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * getAndSet returns the previous state, so setting the same id does nothing. Example 1→2 while
     * connectable: AvailableStateService is stopped, ActiveTripService is started, and observers
     * are notified. While disconnected, only the notification happens, and close later starts the
     * service for the then-current state.
     */
    fun setTripState(id: Int) {
        tripState.getAndSet(id).also {
            if (it != id) {
                if (canConnect.get()) {
                    when (it) {
                        0 -> context.stopStateService(service = BusyStateService::class.java)
                        1 -> context.stopStateService(service = AvailableStateService::class.java)
                        2 -> context.stopStateService(service = ActiveTripService::class.java)
                    }
                    when (id) {
                        0 -> context.startStateService(service = BusyStateService::class.java)
                        1 -> context.startStateService(service = AvailableStateService::class.java)
                        2 -> context.startStateService(service = ActiveTripService::class.java)
                    }
                }
                notifier.notifyChange()
            }
        }
    }

    /**
     * paymentPending is cleared in every case, even when POST_TRIP keeps the fee and payment type.
     */
    fun resetPayment() {
        if (localStorage.getPaymentSourceType() != PaymentSourceType.POST_TRIP) {
            paymentType = TripPaymentType.UNKNOWN
            endTripFee = null
        }
        paymentPending = false
    }

    /**
     * Marked sticky and carries the optional message for the receiver.
     */
    fun sendSocketTimeout(message: String?) {
        val intent = Intent(
            context,
            SocketTimeoutReceiver::class.java
        ).setAction(ACTION_SOCKET_CONNECTION_TIMEOUT)
            .putExtra(EXTRA_MESSAGE, message)
            .putExtra(EXTRA_STICKY, true)
        context.sendBroadcast(intent)
    }

    /**
     * The fixed NOTIFICATION_ID means each notification replaces the previous one, and reset can
     * cancel it.
     */
    fun showNotification(title: String, message: String) {
        UploadSession(
            NotificationDisplayer.ChannelPriority.HIGH,
            title,
            message
        ).let {
            it.createPayload()
            val intent = context.getLaunchPendingIntent()
            notificationOperator.notify(
                it,
                NOTIFICATION_ID,
                intent
            )
        }
    }

    /**
     * Only state 2 drops to 1 and triggers a channel refresh; states -1, 0 and 1 are left as they
     * are after the reset.
     */
    fun resetToAvailable() {
        reset(keepData = false)
        if (tripState.get() > 1) {
            setTripState(id = 1)
            refreshSocketChannel()
        }
    }

    /**
     * Deactivated even if it was never added; reselection happens only when it was actually in the
     * set.
     */
    fun removePresenter(presenter: MessagePresenter) {
        presenter.deactivate()
        if (presenters.remove(element = presenter)) {
            presenters.selectTop()?.let { top ->
                top.activate()
                presenters.filter { other ->
                    other != top
                }.forEach {
                    it.deactivate()
                }
            }
        }
    }

    /**
     * A delay of 0 disables scheduling. Any pending job is cancelled so only one refresh is
     * waiting. Example: 3 → refreshSocketChannel runs after 3 minutes.
     */
    fun scheduleUpgradeSocketChannel() {
        options.socketRetryDelay.let { delayMinutes ->
            if (delayMinutes == 0L) return@let
            analytics.logEvent("SocketSwitchSchedulerStarted", emptyMap())
            upgradeJob?.cancel()
            upgradeJob = coroutineScope.launch {
                delay(delayMinutes.minutes)
                refreshSocketChannel()
            }
        }
    }

    fun isOnline(): Boolean = tripState.get() == 1 || tripState.get() == 2

    /** Clears the trip lock an incoming offer set, when the available state ends. */
    fun stopTracking() {
        tripLock.set(false)
    }

    /** True only in state 1 (available for offers). */
    fun isAvailable(): Boolean = tripState.get() == 1

    /**
     * The id is stored before the state change, so it is already set when notifyChange runs.
     */
    fun startTrip(id: String) {
        this.tripID.setTripId(tripId = id)
        resetPayment()
        setTripState(id = 2)
    }

    /**
     * Does nothing when the current proxy value is 0. Sending cancels any scheduled refresh, since
     * it has just happened.
     */
    fun refreshSocketChannel() {
        if (domainChannelSelector.currentProxy.get() == 0) return
        // While the trip lock is held the refresh is pushed back by rescheduling instead of
        // being dropped.
        if (tripLock.get()) {
            return scheduleUpgradeSocketChannel()
        } else {
            broadcasts.send(0)
            this.upgradeJob?.cancel()
        }
    }

    /**
     * Emitted from a coroutine; StateFlow keeps only the latest value and skips values equal to
     * the current one.
     */
    fun setTripOnGoing(isOnGoing: Boolean) {
        coroutineScope.launch {
            onGoingState.emit(isOnGoing)
        }
    }

    // Highest priority wins; on a tie the first one found is kept.
    private fun Set<MessagePresenter>.selectTop(): MessagePresenter? =
        maxByOrNull { it.priority }

    /**
     * From Android O the start must go through startForegroundService; an empty Bundle is attached
     * as extras.
     */
    private fun Context.startStateService(service: Class<*>) {
        val intent = Intent(this, service)
        intent.putExtras(Bundle())
        intent.action = ACTION_START_FOREGROUND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Stopping is also delivered as a start command, carrying ACTION_STOP_FOREGROUND, using the
     * same API-level choice as starting.
     */
    private fun Context.stopStateService(service: Class<*>) {
        val intent = Intent(this, service)
        intent.action = ACTION_STOP_FOREGROUND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    private companion object {
        const val ACTION_SOCKET_CONNECTION_SUCCESS = "com.lorvonix.receiver.SOCKET_CONNECTION_SUCCESS"
        const val ACTION_SOCKET_CONNECTION_TIMEOUT = "com.lorvonix.receiver.SOCKET_CONNECTION_TIMEOUT"
        const val ACTION_START_FOREGROUND = "startForeground"
        const val ACTION_STOP_FOREGROUND = "stopForeground"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_STICKY = "sticky"
        /**
         * Key in jobRegistry for the socket reference held while disconnected.
         */
        const val CAN_CONNECT = "canConnect"
        const val NOTIFICATION_ID = 900
    }
}
