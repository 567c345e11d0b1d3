/*
 * Keeps the driver's "available" state running as a foreground service. On start it registers
 * itself as a presenter on tripManager, starts its collectors and observers in lifecycleScope,
 * each handed this service, and subscribes to location updates at the available-state interval.
 * Trip offers and EvneVo models arrive through the overridden callbacks, which open TripActivity
 * as a new task and update the notification. refreshAvailability chains mismatch checks through
 * the shared refreshJob and refreshPending fields. On destroy it broadcasts that availability is
 * off and detaches from tripManager before the base teardown runs.
 */
package com.lorvonix.service.availability

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE
import androidx.lifecycle.lifecycleScope
import availability.AcceptOfferListener
import availability.BaseTripService
import availability.DetailsOfferListener
import availability.ExtraOfferListener
import app.availability.UserLocationEmitter
import app.availability.ForceDisconnectObserver
import app.availability.IncomingUpdateObserver
import app.availability.LocationUpdateObserver
import app.availability.NetworkStatusObserver
import app.availability.OfferCancelledCollector
import app.availability.RefreshAvailabilityCollector
import availability.RejectOfferListener
import app.availability.SmartRouteFinishedCollector
import app.availability.TripOfferEventCollector
import com.lorvonix.R
import com.lorvonix.data.model.event.StatusType
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.usecase.availmismatch.AvailMismatchUseCase
import com.lorvonix.domain.usecase.forcedisconnect.ForceDisconnectUseCase
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedUseCase
import com.lorvonix.domain.usecase.tripoffer.TripOfferUseCase
import com.lorvonix.ui.trip.TripActivity
import com.lorvonix.widget.availability.AvailabilityState
import driver.events.DriverEventsProvider
import app.extensions.execute
import app.extensions.getServicePendingIntent
import broadcast.BroadcastManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location2.LatLon
import app.location2.LocationProvider
import app.manager.ReachabilityManager
import app.notification.NotificationDisplayer
import app.upload.UploadSession
import presenter.ServiceHandler
import app.location.tracking.LocationTracker
import app.trip3.TripStatusHolder

class AvailableStateService : BaseTripService(), ServiceHandler {
    /**
     * Differs from BusyStateService's 111110, so the two services post their foreground
     * notifications under separate ids.
     */
    private val notificationId = 111112

    /**
     * Holds the running refresh chain, so a new refreshAvailability call can cancel the previous
     * one and only one chain is active.
     */
    private var refreshJob: Job? = null
    internal var pendingJob: Job? = null

    @Inject
    internal lateinit var offerCancelledUseCase: OfferCancelledUseCase

    @Inject
    lateinit var driverEventsProvider: DriverEventsProvider

    @Inject
    internal lateinit var notificationOperator: NotificationDisplayer

    @Inject
    lateinit var reachabilityManager: ReachabilityManager

    @Inject
    lateinit var broadcasts: BroadcastManager

    @Inject
    lateinit var sessionRestoreUseCase: SessionRestoreUseCase

    @Inject
    lateinit var tripOfferUseCase: TripOfferUseCase

    @Inject
    lateinit var smartRouteFinishedUseCase: SmartRouteFinishedUseCase

    @Inject
    lateinit var forceDisconnectUseCase: ForceDisconnectUseCase

    @Inject
    lateinit var availMismatchUseCase: AvailMismatchUseCase

    @Inject
    lateinit var incomingUpdateUseCase: IncomingUpdateUseCase

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var locationPublisher: LocationTracker

    var trackingSession: TripStatusHolder? = null

    /**
     * Set after each successful mismatch check and cleared when the follow-up refresh fires, which
     * is the only place in this class that reads it.
     */
    private val refreshPending = AtomicBoolean(false)
    /**
     * Filled and emptied by showTripOffer; it is internal, so other code in the module may leave
     * offers in it between calls.
     */
    internal val cachedOffers = arrayListOf<TripOfferUIModel>()

    companion object {
        @JvmField
        val initialState = 0
    }

    // Publishes the location together with the driver's current availability status.
    fun publishLocation(location: LatLon) {
        // A missing speed stays null rather than becoming 0.
        val speed = location.speed?.toDouble()
        // The status is read at publish time, so every update carries whatever tripManager reports
        // at that moment.
        val type = if (tripManager.isAvailable()) StatusType.AVAILABLE else StatusType.UNAVAILABLE
        // A missing accuracy is sent as 0f, while bearing is passed through unchanged.
        val parameter = UpdateLocationParameter(
            location.latitude,
            location.longitude,
            location.accuracy ?: 0f,
            location.bearing,
            speed,
            type
        )
        locationPublisher.updateLocation(parameter)
    }

    // Runs the mismatch check, then refreshes again after 15 seconds unless a refresh already ran.
    fun refreshAvailability() {
        // Cancelling first keeps overlapping calls from running two delayed loops at once.
        refreshJob?.cancel()
        refreshJob = execute(
            block = {
                availMismatchUseCase.restoreSession()
            },
            success = {
                refreshPending.compareAndSet(false, true)
                delay(15.seconds)
                if (refreshPending.getAndSet(false)) {
                    refreshAvailability()
                }
            }
        )
    }

    override fun startService(): Int {
        // The presenter is registered before any collector starts, so callbacks that tripManager
        // routes to this service can already reach it.
        tripManager.addPresenter(this)
        startForegroundFlow(driverEventsProvider.start())
        lifecycleScope.launch { TripOfferEventCollector(this@AvailableStateService).collect() }
        lifecycleScope.launch { SmartRouteFinishedCollector(this@AvailableStateService).collect() }
        lifecycleScope.launch { NetworkStatusObserver(this@AvailableStateService).observe() }
        // BusyStateService subscribes with unavailableLocationIntervalMillis instead.
        val locations = locationProvider.subscribe(options.availableLocationIntervalMillis)
        val observer = LocationUpdateObserver(this)
        // Each location is handed to the observer as it arrives, and the collection is tied to
        // lifecycleScope, so it ends when the service is destroyed.
        locations.onEach(observer::onLocationUpdate).launchIn(lifecycleScope)
        lifecycleScope.launch { RefreshAvailabilityCollector(this@AvailableStateService).collect() }
        lifecycleScope.launch { IncomingUpdateObserver(this@AvailableStateService).observe() }
        lifecycleScope.launch { ForceDisconnectObserver(this@AvailableStateService).observe() }
        // These refresh calls come after the collectors and the location subscription are
        // launched, so the state they produce has subscribers.
        refreshLocationState()
        refreshServiceState()
        lifecycleScope.launch { OfferCancelledCollector(this@AvailableStateService).collect() }
        lifecycleScope.launch { UserLocationEmitter(this@AvailableStateService).emit() }
        // START_STICKY lets the system recreate this service after killing it, unlike
        // BusyStateService, which returns START_NOT_STICKY.
        return START_STICKY
    }

    override fun onReset() {}

    override fun onDestroy() {
        // Broadcasts that availability is off before tracking stops and the presenter is removed,
        // all ahead of super.onDestroy().
        broadcasts.send(AvailabilityState.Available(false))
        tripManager.stopTracking()
        tripManager.removePresenter(this)
        super.onDestroy()
    }

    override fun onCleanup() {}

    override fun getNotificationId(): Int {
        return notificationId
    }

    override fun createForegroundNotification(): Notification {
        // Built on the low-priority channel, with the service pending intent as the tap action.
        return notificationOperator.buildNotification(
            UploadSession(
                NotificationDisplayer.ChannelPriority.LOW,
                title = resources.getString(R.string.servicecomponent_onlinenotificationtitle),
                content = resources.getString(R.string.servicecomponent_offlightwelcome)
            ),
            getServicePendingIntent()
        )
    }

    override fun showStatusMessage(message: String) {
        tripManager.showNotification(resources.getString(R.string.notification_user_channel_name), message)
    }

    @Throws(PendingIntent.CanceledException::class)
    override fun sendPendingIntent(message: String, callback: () -> Unit) {
        // If send() throws CanceledException, the exception propagates and the callback is not
        // run.
        getServicePendingIntent().send()
        callback()
    }

    override fun getForegroundType(): Int {
        return FOREGROUND_SERVICE_TYPE_NONE
    }

    /**
     * Merges the offer into cachedOffers, hands the whole list to TripActivity and then empties
     * it. Into an empty list the offer is added once; otherwise an unknown id goes to the front,
     * so [A] plus offer B becomes [B, A], and a known id is not added twice.
     */
    override fun showTripOffer(offer: TripOfferUIModel) {
        if (cachedOffers.isEmpty()) {
            cachedOffers.add(offer)
        }
        val cached = cachedOffers.firstOrNull { it.id == offer.id }
        if (cached == null) {
            cachedOffers.add(0, offer)
        }
        startActivity(
            Intent(this, TripActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("offerTrip", true)
                // A new ArrayList copy is passed so the clear() below does not empty the list
                // placed in the intent.
                putParcelableArrayListExtra("argCachedOffers", ArrayList(cachedOffers))
            },
            null
        )
        cachedOffers.clear()
        // shouldClear = false is passed here, just as it is in showEvneVo.
        showEvneVoNotification(shouldClear = false)
    }

    override fun showEvneVo(evneVoUIModel: EvneVoUIModel, shouldStopEvneVo: Boolean) {
        // A trip is started for the model's id only when shouldStopEvneVo is false; the
        // notification and TripActivity follow either way.
        if (!shouldStopEvneVo) {
            tripManager.startTrip(evneVoUIModel.id)
        }
        showEvneVoNotification(shouldClear = false)

        startActivity(
            Intent(this, TripActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("evneVo", evneVoUIModel)
            },
            null
        )
    }

    override fun bindOfferButtons(tripOffer: TripOfferUIModel) {
        // When binding is null nothing is bound. Each of the four buttons gets a listener built
        // from this service, the offer and index 0.
        binding?.apply {
            btnAccept.setOnClickListener(AcceptOfferListener(this@AvailableStateService, tripOffer, 0))
            btnReject.setOnClickListener(RejectOfferListener(this@AvailableStateService, tripOffer, 0))
            btnShowDetail.setOnClickListener(DetailsOfferListener(this@AvailableStateService, tripOffer, 0))
            btnShowExtra.setOnClickListener(ExtraOfferListener(this@AvailableStateService, tripOffer, 0))
        }
    }
}
