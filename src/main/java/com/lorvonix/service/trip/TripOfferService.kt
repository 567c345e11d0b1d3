package com.lorvonix.service.trip

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.location.LocationServiceInjector
import app.location.LocationUpdateInjector
import app.service.BaseService
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.service.availability.BusyStateService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import driver.events.EventsSubscription

/**
 * Base of the foreground services that keep the driver reachable for trip offers. The service
 * goes to the foreground with its own notification on every start, then hands over to
 * startService, whose return value is the start mode.
 */
abstract class TripOfferService : BaseService(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun componentManager(): ServiceComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ServiceComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    // The fields are injected once, from the service component, before the service starts.
    override fun onCreate() {
        if (!injected) {
            injected = true
            when (this) {
                is AvailableStateService -> (generatedComponent() as LocationServiceInjector).injectAvailableStateService(this)
                is BusyStateService -> (generatedComponent() as LocationUpdateInjector).injectBusyStateService(this)
            }
        }
        super.onCreate()
    }

    // The availability services show offers through TripActivity, not through a floating bubble,
    // so a click or an action on a bubble offer has nothing to do here.
    override fun handleOfferClick(offer: TripOfferUIModel) {}

    override fun handleOfferAction(offer: TripOfferUIModel) {}

    /**
     * Set by the injector of the services that can turn an offer down.
     */
    lateinit var rejectTripUseCase: RejectTripUseCase

    /**
     * Driver-event subscriptions held open while the service lives; disposed in onDestroy.
     */
    private val subscriptions = mutableListOf<EventsSubscription>()

    abstract fun getNotificationId(): Int

    abstract fun createForegroundNotification(): Notification

    abstract fun startService(): Int

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground(getNotificationId(), createForegroundNotification())
        // TripManager delivers a stop as a start command with this action: the service stops
        // itself instead of starting its work (onDestroy leaves the foreground).
        if (intent?.action == ACTION_STOP_FOREGROUND) {
            stopSelf()
            return START_NOT_STICKY
        }
        return startService()
    }

    // Keeps the subscription, and with it the driver's socket events, for the life of the service.
    fun startForegroundFlow(subscription: EventsSubscription) {
        subscriptions.add(subscription)
    }

    // Puts the service in the foreground again under the same id, so the notification matches
    // the current location state.
    fun refreshLocationState() {
        startForeground(getNotificationId(), createForegroundNotification())
    }

    // Posts the notification again so it shows the state the service is in now.
    fun refreshServiceState() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        manager?.notify(getNotificationId(), createForegroundNotification())
    }

    override fun onDestroy() {
        subscriptions.forEach { it.dispose() }
        subscriptions.clear()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    private companion object {
        const val ACTION_STOP_FOREGROUND = "stopForeground"
    }
}
