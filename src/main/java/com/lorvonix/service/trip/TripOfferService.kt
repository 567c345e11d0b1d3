package com.lorvonix.service.trip

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.service.BaseService
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase
import driver.events.EventsSubscription

/**
 * Base of the foreground services that keep the driver reachable for trip offers. The service
 * goes to the foreground with its own notification on every start, then hands over to
 * startService, whose return value is the start mode.
 */
abstract class TripOfferService : BaseService() {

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
}
