/*
 * Runs as the foreground service for an active trip and acts as the TripPresenter that the trip
 * manager reports to. startTripUpdates registers this presenter, starts the trip and driver event
 * streams, and launches one coroutine per observer in lifecycleScope. Each observer is handed this
 * service so it can reach the injected use cases and the trip fields. Location fixes flow from
 * locationProvider through publishLocation to locationPublisher, but only while the trip state is
 * enabled. enablePresenter runs a second group of observers under one cancellable job, and
 * onDestroy undoes the presenter registration and the flag set in startTripUpdates.
 */
package com.lorvonix.service.trip

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.extensions.execute
import app.extensions.getServicePendingIntent
import app.location2.LatLon
import app.location2.LocationProvider
import app.notification.NotificationDisplayer
import app.trip.coroutine.ActiveTripServiceBase
import app.trip.coroutine.ChangeTripFeeObserver
import app.trip.coroutine.CounterStartedObserver
import app.trip.coroutine.DestinationUpdatedObserver
import app.trip.coroutine.EmitUserLocationCoroutine
import app.trip.coroutine.EndTripObserver
import app.trip.coroutine.ForceDisconnectObserver
import app.trip.coroutine.IncomingUpdateObserver
import app.trip.coroutine.IncomingUpdateObserver2
import app.trip.coroutine.NetworkStatusObserver
import app.trip.coroutine.NextTripCancelledObserver
import app.trip.coroutine.NextTripOfferCancelledObserver
import app.trip.coroutine.NextTripOfferObserver
import app.trip.coroutine.ObserveTripStatusCoroutine
import app.trip.coroutine.ObserveVerifyActivatedCoroutine
import app.trip.coroutine.SmartRouteFinishedObserver
import app.trip.coroutine.TripCancelledObserver
import app.trip.coroutine.TripDidNotOccurObserver
import app.upload.UploadSession
import app.location.tracking.LocationTracker
import app.preferences.LocalStorage
import broadcast.BroadcastManager
import app.trip5.ActiveFlag
import app.trip5.SubscriptionHandle
import app.trip5.TripEventsProvider
import driver.events.DriverEventsProvider
import driver.events.SubscriptionDisposable
import driver.events.SubscriptionOwner
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import presenter.TripPresenter
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.CheckUnhandledTripParameter
import com.lorvonix.domain.model.parammodel.UpdateTripParameter
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.usecase.changetripfee.ChangeTripFeeEventUseCase
import com.lorvonix.domain.usecase.counterstarted.CounterStartedUseCase
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase
import com.lorvonix.domain.usecase.endtrip.EndTripEventUseCase
import com.lorvonix.domain.usecase.forcedisconnect.ForceDisconnectUseCase
import com.lorvonix.domain.usecase.forcesessionrestore.ForceTripSessionRestoreUseCase
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase
import com.lorvonix.domain.usecase.nexttripoffer.NextTripOfferUseCase
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedUseCase
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase
import com.lorvonix.domain.usecase.tripdidnotoccur.TripDidNotOccurUseCase
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase
import com.lorvonix.domain.usecase.verifyactivated.VerifyActivatedUseCase
import com.lorvonix.ui.trip.TripActivity

class ActiveTripService : ActiveTripServiceBase(), TripPresenter {

    /**
     * Returned by getNotificationId for the foreground notification; being a constant, every call
     * yields the same ID.
     */
    private val notificationId = 111111
    internal lateinit var nextTripOfferCancelledUseCase: NextTripOfferCancelledUseCase
    lateinit var forceTripSessionRestoreUseCase: ForceTripSessionRestoreUseCase
    var tripInProgress = false
    /**
     * Sent as the trip ID with every location update; it is separate from tripState().tripId,
     * which checkUnhandledTrip uses instead.
     */
    var tripId: Long? = null
    /**
     * Start time of the pickup waiting counter, from the latest counter-started event.
     */
    var tripId2: Long? = null
    /**
     * Forwarded unchanged with each location update built in publishLocation.
     */
    var isPickupStarted = false
    lateinit var sessionRestoreUseCase: SessionRestoreUseCase
    var secondaryJob: Job? = null

    companion object {
        const val DEFAULT_FLAG = 0

        // Sends the driver's current location to the server while a trip is active
        fun publishLocation(service: ActiveTripService, location: LatLon) {
            // Only the enabled flag gates the upload, so a fix that arrives while the trip is
            // disabled is dropped rather than queued; tripState() is read again below for the
            // status text.
            val trip = service.tripState()
            if (trip.isEnabled) {
                // Arguments go in order: state text, latitude, longitude, speed, bearing, accuracy
                // converted to Double (still null when absent), this service's tripId and pickup
                // flag, then two nulls.
                service.locationPublisher.updateTrip(
                    UpdateTripParameter(
                        service.tripState().toString(),
                        location.latitude,
                        location.longitude,
                        location.speed,
                        location.bearing,
                        location.accuracy?.toDouble(),
                        service.tripId,
                        service.isPickupStarted,
                        null,
                        null
                    )
                )
            }
        }
    }

    override fun buildForegroundNotification(): Notification {
        // Uses the LOW priority channel, a title and message from string resources, and a pending
        // intent aimed at this service.
        return notificationOperator.buildNotification(
            UploadSession(
                NotificationDisplayer.ChannelPriority.LOW, getString(R.string.notification_trip_in_progress_title2), getString(
                    R.string.notification_trip_in_progress_message)
            ),
            getServicePendingIntent()
        )
    }

    /**
     * If send throws CanceledException, it propagates to the caller and callback is never run,
     * because callback comes after send.
     */
    @Throws(PendingIntent.CanceledException::class)
    override fun showBlockingMessage(message: String, callback: () -> Unit) {
        // Posts on the same channel as showMessage; the difference is the pending intent fired
        // afterwards.
        tripManager().showNotification(resources.getString(R.string.notification_channel_trip2), message)
        getServicePendingIntent().send()
        callback()
    }

    override fun cancelPresenterJob() {
        // Cancelling the parent job also cancels the four observers launched inside it by
        // enablePresenter; if enablePresenter never ran, the null job makes this a no-op.
        enablePresenterJob?.cancel(null)
    }

    var enablePresenterJob: Job? = null

    override fun enablePresenter() {
        // Cancelling any earlier job first keeps at most one set of these observers running when
        // enablePresenter is called more than once.
        enablePresenterJob?.cancel(null)
        enablePresenterJob = lifecycleScope.launch {
            // Each inner launch is a child of enablePresenterJob, so the four observers run
            // concurrently and stop together when that job or lifecycleScope is cancelled.
            launch { EndTripObserver(this@ActiveTripService).run() }
            launch { NextTripCancelledObserver(this@ActiveTripService).observe() }
            launch { ChangeTripFeeObserver(this@ActiveTripService).run() }
            launch { TripDidNotOccurObserver(this@ActiveTripService).observe() }
        }
    }

    override fun showMessage(message: String) {
        tripManager().showNotification(resources.getString(R.string.notification_channel_trip2), message)
    }

    override fun onNextTripOfferAccepted(tripOffer: EvneVoUIModel, hasPendingTrip: Boolean) {
        // Processing is cleared on every call, whether or not a pending trip exists.
        setProcessing(false)
        if (hasPendingTrip) {
            startActivity(Intent(this, TripActivity::class.java).apply {
                // NEW_TASK is needed because the activity is started from a Service context rather
                // than from another activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("nextTripOfferAccepted", true)
            }, null)
        }
    }

    override fun startTripUpdates(): Int {
        // Paired with removePresenter in onDestroy.
        tripManager().addPresenter(this)
        // Stays true for the service's lifetime; onDestroy sets it back to false.
        driverUpdateChecker.disposed = true
        val tripHandle = SubscriptionHandle(tripUpdateChecker)
        val driverHandle = SubscriptionDisposable(driverUpdateChecker)
        val tripEvents = tripEventsProvider.start()
        val driverEvents = driverEventsProvider.start()
        // Both checkers are wrapped as handles and passed together with the two freshly started
        // event subscriptions, handing all four to addSubscriptions.
        addSubscriptions(tripHandle, driverHandle, tripEvents, driverEvents)
        // Each observer below runs in its own coroutine in lifecycleScope, so they proceed
        // independently and all end when that scope is cancelled.
        lifecycleScope.launch { ObserveTripStatusCoroutine(this@ActiveTripService).observe() }
        lifecycleScope.launch { NetworkStatusObserver(this@ActiveTripService).observe() }
        // Every emitted fix goes through publishLocation, so the EvneVo location interval also sets
        // how often the server gets updates; collection ends when lifecycleScope is cancelled.
        locationProvider.subscribe(options.evneVoLocationIntervalMillis)
            .onEach { publishLocation(this@ActiveTripService, it.first) }
            .launchIn(lifecycleScope)
        lifecycleScope.launch { CounterStartedObserver(this@ActiveTripService).run() }
        lifecycleScope.launch { ObserveVerifyActivatedCoroutine(this@ActiveTripService).observe() }
        lifecycleScope.launch { DestinationUpdatedObserver(this@ActiveTripService).run() }
        lifecycleScope.launch { ForceDisconnectObserver(this@ActiveTripService).run() }
        observeConnection()
        observeSubscriptions()
        lifecycleScope.launch { NextTripOfferObserver(this@ActiveTripService).observe() }
        lifecycleScope.launch { SmartRouteFinishedObserver(this@ActiveTripService).observe() }
        lifecycleScope.launch { IncomingUpdateObserver(this@ActiveTripService).run() }
        lifecycleScope.launch { IncomingUpdateObserver2(this@ActiveTripService).observe() }
        lifecycleScope.launch { TripCancelledObserver(this@ActiveTripService).observe() }
        lifecycleScope.launch { NextTripOfferCancelledObserver(this@ActiveTripService).observe() }
        lifecycleScope.launch { EmitUserLocationCoroutine(this@ActiveTripService).run() }
        // START_STICKY asks Android to recreate the service after the system kills it,
        // redelivering a null intent.
        return START_STICKY
    }

    /**
     * Always reports 200, regardless of trip or network state.
     */
    override fun getStatusCode(): Int = 200

    override fun onDestroy() {
        // Unregisters before closing the trip manager, then reverses the disposed flag set in
        // startTripUpdates, all before the base class tears down.
        tripManager().removePresenter(this)
        tripManager().close()
        driverUpdateChecker.disposed = false
        super.onDestroy()
    }

    override fun getNotificationId(): Int {
        return notificationId
    }

    /**
     * Each lateinit dependency must be assigned before its first use; reading one early throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nextTripCancelledUseCase: NextTripCancelledUseCase
    lateinit var tripCancelledUseCase: TripCancelledUseCase
    lateinit var nextTripOfferUseCase: NextTripOfferUseCase
    lateinit var forceDisconnectUseCase: ForceDisconnectUseCase
    lateinit var incomingUpdateUseCase: IncomingUpdateUseCase
    lateinit var endTripEventUseCase: EndTripEventUseCase
    lateinit var locationProvider: LocationProvider
    lateinit var locationPublisher: LocationTracker
    lateinit var tripUpdateChecker: ActiveFlag
    internal lateinit var driverUpdateChecker: SubscriptionOwner
    lateinit var broadcastManager: BroadcastManager
    lateinit var localStorage: LocalStorage
    internal lateinit var notificationOperator: NotificationDisplayer
    lateinit var unhandledTripUseCase: UnhandledTripUseCase

    // Opens the rating screen for an unfinished trip, or resets the trip state when the check fails
    fun checkUnhandledTrip(defaultStatus: Boolean) {
        // The check uses the trip ID from tripState(), not the tripId field, and always passes
        // false as the second parameter. On failure it resets the manager to available, applies
        // defaultStatus, and shows the error's message, falling back to its string resource when
        // the message is null.
        execute(block = { unhandledTripUseCase(CheckUnhandledTripParameter(tripState().tripId, false)) }, success = { zenraLix ->
            startActivity(
                Intent(this, TripActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The success result is cast to ZenraLixUIModel; a result of any other type
                    // fails here with ClassCastException instead of reaching the error branch.
                    putExtra("zenraLix", zenraLix as ZenraLixUIModel)
                },
                null
            )
        }, error = { error ->
            tripManager().resetToAvailable()
            tripManager().updateTripState(defaultStatus)
            tripManager().notifyMessage(
                error.error.message ?: getString(error.error.messageResId),
                true
            )
        })
    }
    lateinit var verifyActivatedUseCase: VerifyActivatedUseCase
    lateinit var counterStartedUseCase: CounterStartedUseCase
    lateinit var destinationUpdatedUseCase: DestinationUpdatedUseCase
    lateinit var tripDidNotOccurUseCase: TripDidNotOccurUseCase
    /**
     * Both event providers are started inside startTripUpdates, and their subscriptions are handed
     * to addSubscriptions there.
     */
    lateinit var tripEventsProvider: TripEventsProvider
    lateinit var driverEventsProvider: DriverEventsProvider
    lateinit var changeTripFeeEventUseCase: ChangeTripFeeEventUseCase
    lateinit var smartRouteFinishedUseCase: SmartRouteFinishedUseCase
}
