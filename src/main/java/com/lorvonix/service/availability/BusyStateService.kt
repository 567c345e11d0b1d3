/*
 * Keeps the driver's "busy" state running as a foreground service, following AvailableStateService
 * but with its own collectors, the unavailable-state location interval and a 5-second refresh
 * chain driven by busyMismatchUseCase. Its notification offers a button that broadcasts a request
 * to go available again, left off for banned profiles. On start it broadcasts that availability is
 * off and returns START_NOT_STICKY, so the system does not recreate it by itself after killing it.
 */
package com.lorvonix.service.availability

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.availability.ForceDisconnectCollector
import app.availability.IncomingUpdateCollector
import app.availability.ObserveRefreshAvailability
import app.availability.ReceiverRegistration
import app.availability.LocationUpdateCollector
import com.lorvonix.service.trip.TripOfferService
import com.lorvonix.R
import com.lorvonix.data.model.event.StatusType
import com.lorvonix.domain.model.parammodel.UpdateLocationParameter
import com.lorvonix.domain.usecase.busymismatchusecase.BusyMismatchUseCase
import com.lorvonix.domain.usecase.forcedisconnect.ForceDisconnectUseCase
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase
import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.widget.availability.AvailabilityState
import candidate.onboarding.CandidateFormState
import driver.events.DriverEventsProvider
import app.extensions.execute
import app.extensions.getServicePendingIntent
import app.extensions.isTrue
import app.feedback2.ToastPresenter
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
import app.manager.SessionManager2
import app.notification.NotificationDisplayer
import app.upload.UploadSession
import app.location.tracking.LocationTracker
import app.trip.TripManager

class BusyStateService : TripOfferService() {

    companion object {
        @JvmField
        val initialState = 0
    }

    @Inject
    internal lateinit var notificationOperator: NotificationDisplayer

    @Inject
    lateinit var sessionManager: SessionManager2

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var options: CandidateFormState

    @Inject
    lateinit var broadcasts: BroadcastManager

    @Inject
    lateinit var sessionRestoreUseCase: SessionRestoreUseCase

    @Inject
    lateinit var driverEventsProvider: DriverEventsProvider

    @Inject
    lateinit var forceDisconnectUseCase: ForceDisconnectUseCase

    @Inject
    lateinit var busyMismatchUseCase: BusyMismatchUseCase

    @Inject
    lateinit var incomingUpdateUseCase: IncomingUpdateUseCase

    @Inject
    lateinit var mergeSessionRestoreUseCase: MergeSessionRestoreAvailableUseCase

    @Inject
    lateinit var toastPresenter: ToastPresenter

    @Inject
    lateinit var locationPublisher: LocationTracker

    /**
     * Set after each successful busy mismatch check and cleared when the 5-second follow-up fires.
     */
    private val refreshPending = AtomicBoolean(false)

    private val notificationId = 111110

    /**
     * Holds the running refresh chain, so the next runRefreshAvailability call cancels it first.
     */
    private var refreshJob: Job? = null

    // Publishes the location together with the driver's current availability status.
    fun publishLocation(location: LatLon) {
        val speed = location.speed?.toDouble()
        val type = if (tripManager.isAvailable()) StatusType.AVAILABLE else StatusType.UNAVAILABLE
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

    override fun getNotificationId(): Int {
        return notificationId
    }

    override fun createForegroundNotification(): Notification {
        // Setting the package makes the broadcast explicit, so it reaches only this app's
        // receivers for that action.
        val gotoAvailIntent = Intent()
            .setAction("com.lorvonix.receiver.MAKE_AVAILABLE")
            .setPackage(packageName)
        val requestCode = 1
        // From API 23 the pending intent is marked immutable; on older versions only
        // FLAG_UPDATE_CURRENT is used, since that flag does not exist there.
        val flags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pending = PendingIntent.getBroadcast(this, requestCode, gotoAvailIntent, flags)

        val content = UploadSession(
            NotificationDisplayer.ChannelPriority.LOW,
            title = resources.getString(R.string.servicecomponent_onlinenotificationtitle),
            content = resources.getString(R.string.servicecomponent_ongoingnotificationcontent)
        )

        // Decides whether the "go available" action is attached below; banned profiles get the
        // notification without it.
        val isBanned = sessionManager.profile?.isBanned.isTrue()
        val action = NotificationCompat.Action(
            android.R.drawable.ic_menu_directions,
            resources.getString(R.string.zzz_go_availableButtonText),
            pending
        )
        if (!isBanned) {
            // At most three actions are kept on the notification.
            if (content.completionCallbacks.size < 3) {
                content.completionCallbacks.add(action)
            }
        }

        // Tapping the notification body opens the service pending intent, while the added action
        // sends the MAKE_AVAILABLE broadcast.
        return notificationOperator.buildNotification(content, getServicePendingIntent())
    }

    override fun startService(): Int {
        // Foreground status is set up first, before the collectors and the location subscription
        // are launched.
        startForegroundFlow(driverEventsProvider.start())
        lifecycleScope.launch { ForceDisconnectCollector(this@BusyStateService).collect() }
        lifecycleScope.launch { IncomingUpdateCollector(this@BusyStateService).collect() }

        // AvailableStateService subscribes with availableLocationIntervalMillis instead.
        val locations = locationProvider.subscribe(options.unavailableLocationIntervalMillis)
        val collector = LocationUpdateCollector(this)
        // Each location goes to the collector as it arrives, and collection ends when
        // lifecycleScope is cancelled on destroy.
        locations.onEach(collector::collect).launchIn(lifecycleScope)
        lifecycleScope.launch { ReceiverRegistration(this@BusyStateService)() }
        refreshLocationState()
        refreshServiceState()
        lifecycleScope.launch { ObserveRefreshAvailability(this@BusyStateService)() }
        // Sent at the end of startup, so widgets learn that availability is off once the busy
        // state's collectors are running.
        broadcasts.send(AvailabilityState.Available(false))
        return START_NOT_STICKY
    }

    // Runs the mismatch check, then refreshes again after 5 seconds unless a refresh already ran.
    fun runRefreshAvailability() {
        // Cancelling the previous job keeps only one delayed refresh loop running.
        refreshJob?.cancel()
        refreshJob = execute(
            block = {
                busyMismatchUseCase.restoreSession()
            },
            success = {
                refreshPending.compareAndSet(false, true)
                delay(5.seconds)
                if (refreshPending.getAndSet(false)) {
                    runRefreshAvailability()
                }
            }
        )
    }
}
