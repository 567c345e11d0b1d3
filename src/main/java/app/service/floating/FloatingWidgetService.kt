package app.service.floating

import android.app.Notification
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.driver.DriverIdStore
import app.driver.JwtDriverId
import app.manager.ConnectionState
import app.manager.ReachabilityManager
import app.manager.SessionManager2
import app.overlay.OverlayPermissionChecker
import app.service.BaseService
import app.trip.TripManager
import app.extensions.getServicePendingIntent
import app.socket3.DateFormats
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.StartTripParamModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.usecase.accepttrip.StartTripUseCase
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase
import com.lorvonix.ui.trip.TripActivity
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Foreground service base of the trip in progress. While the app is in the background it keeps a
 * floating bubble over other apps; a next-trip offer that arrives meanwhile waits behind the
 * bubble, and tapping the bubble opens that offer (or the app).
 *
 * The lateinit fields are set by the service component (injectActiveTripService).
 */
abstract class FloatingWidgetService : BaseService() {

    lateinit var options: CandidateFormState
    lateinit var analytics: EventTracker
    lateinit var rejectTripUseCase: RejectTripUseCase
    lateinit var startTripUseCase: StartTripUseCase
    lateinit var sessionRestoreManager: TripManager
    lateinit var driverSessionManager: SessionManager2
    lateinit var driverId: JwtDriverId
    lateinit var driverSession: DriverIdStore
    lateinit var locationHelper: OverlayPermissionChecker
    lateinit var sessionStore: ConnectionState
    lateinit var reachabilityManager: ReachabilityManager

    val tripManager: TripManager
        get() = sessionRestoreManager

    fun tripManager(): TripManager = sessionRestoreManager

    val permissionOperator: OverlayPermissionChecker
        get() = locationHelper

    /**
     * The offer waiting behind the bubble, dropped once it has been shown.
     */
    @JvmField
    var tripOffer: TripOfferUIModel? = null

    /**
     * Id of the trip offered behind the bubble.
     */
    val offerTripId = MutableStateFlow<String?>(null)

    val offerState = OfferState()

    /**
     * True while an accepted offer is being started.
     */
    val processing = MutableStateFlow(false)

    private val subscriptions = mutableListOf<DisposableHandle>()
    private var floatingView: View? = null

    private val windowManager: WindowManager
        get() = getSystemService(WINDOW_SERVICE) as WindowManager

    class OfferState {
        // Set when an offer arrives behind the bubble, cleared on the next bubble tap
        @JvmField
        var pendingOffer: Boolean = false

        // True while the bubble carries an offer
        @JvmField
        val active = AtomicBoolean(false)
    }

    /**
     * The trip as the service reports it: the id from the trip id store, enabled while one is set.
     */
    class TripState(val tripId: String?) {
        val isEnabled: Boolean
            get() = !tripId.isNullOrEmpty()

        override fun toString(): String = tripId.orEmpty()
    }

    fun tripState(): TripState = TripState(driverSession.getTripId())

    abstract fun getNotificationId(): Int

    abstract fun buildForegroundNotification(): Notification

    /**
     * Starts the trip observers; the value is the start mode.
     */
    abstract fun startTripUpdates(): Int

    abstract fun getStatusCode(): Int

    abstract fun onNextTripOfferAccepted(tripOffer: EvneVoUIModel, hasPendingTrip: Boolean)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground(getNotificationId(), buildForegroundNotification())
        // A stop arrives as a start command with the "stopForeground" action (TripManager,
        // MainActivity): the service stops itself instead of starting the trip updates.
        if (intent?.action == "stopForeground") {
            stopSelf()
            return START_NOT_STICKY
        }
        return startTripUpdates()
    }

    /**
     * Keeps the subscriptions open until the service is destroyed (see observeSubscriptions).
     */
    fun addSubscriptions(vararg handles: DisposableHandle) {
        subscriptions.addAll(handles)
    }

    /**
     * Disposes the kept subscriptions when the service's lifecycle ends.
     */
    fun observeSubscriptions() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                subscriptions.forEach(DisposableHandle::dispose)
                subscriptions.clear()
            }
        })
    }

    /**
     * The bubble follows the app: shown while the app is in the background, removed when it is in
     * front.
     */
    fun observeConnection() {
        lifecycleScope.launch {
            sessionStore.connectedStateFlow.collect { inForeground ->
                setOfferVisible(!inForeground)
            }
        }
    }

    /**
     * A next-trip offer arrived while the app is hidden: it waits behind the bubble.
     */
    fun showTripOffer(offer: TripOfferUIModel) {
        tripOffer = offer
        offerTripId.value = offer.id
        offerState.pendingOffer = true
        offerState.active.set(true)
        setOfferVisible(true)
    }

    /**
     * Adds or removes the bubble. It is only added with the overlay permission; removing it also
     * ends the offer it carried.
     */
    fun setOfferVisible(visible: Boolean) {
        if (visible) {
            if (floatingView != null || !permissionOperator.canShowOverlay()) return
            val view = ImageView(this).apply {
                setImageResource(applicationInfo.icon)
                setOnClickListener { onBubbleClick() }
            }
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            windowManager.addView(view, params)
            floatingView = view
        } else {
            offerState.active.set(false)
            floatingView?.let { windowManager.removeViewImmediate(it) }
            floatingView = null
        }
    }

    /**
     * A tap on the bubble opens the offer waiting behind it when it is still the one the bubble
     * carries; otherwise it brings the app to the front. Every tap is logged.
     */
    fun onBubbleClick() {
        offerState.pendingOffer = false
        val offer = tripOffer
        if (offer != null && offerState.active.get() && offerTripId.value == offer.id) {
            showOffer(offer)
            // Dropped once shown, so a later tap cannot show it again.
            tripOffer = null
        } else {
            getServicePendingIntent().send()
        }
        analytics.logEvent(
            "FloatingWidget",
            mapOf(
                "driverId" to driverId.driverId.orEmpty(),
                "date" to DateFormats.formatDate(Date(), "yyyy-MM-dd HH:mm.ss", null).orEmpty(),
                "tripId" to offerTripId.value.orEmpty()
            )
        )
    }

    /**
     * The bubble is dimmed and ignores taps while an accepted offer is being started.
     */
    fun setProcessing(processing: Boolean) {
        this.processing.value = processing
        floatingView?.apply {
            alpha = if (processing) 0.5f else 1f
            isEnabled = !processing
        }
    }

    /**
     * Opens the trip screen on the offer.
     */
    fun showOffer(offer: TripOfferUIModel) {
        setOfferVisible(false)
        startActivity(Intent(this, TripActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("offerTrip", true)
            putParcelableArrayListExtra("argCachedOffers", arrayListOf(offer))
        }, null)
    }

    override fun handleOfferClick(offer: TripOfferUIModel) {
        showOffer(offer)
    }

    /**
     * Accepts the offer as the next trip; a failure is told to the driver through the trip manager.
     */
    override fun handleOfferAction(offer: TripOfferUIModel) {
        setProcessing(true)
        lifecycleScope.launch {
            when (val result = startTripUseCase.executeApi(StartTripParamModel(offer.id, offer.tagDistance, offer.isNextTrip))) {
                is ApiResult.Success -> {
                    tripOffer = null
                    setOfferVisible(false)
                    onNextTripOfferAccepted(result.data, offer.isNextTrip)
                }
                is ApiResult.Failure -> {
                    setProcessing(false)
                    result.error.message?.let { tripManager.notifyMessage(it, false) }
                }
            }
        }
    }

    override fun onDestroy() {
        setOfferVisible(false)
        super.onDestroy()
    }
}
