package com.lorvonix

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.crash.CrashHandler
import app.di2.AppInjectingApplication
import app.lifecycle.PhoneStateLifecycleObserver
import app.manager.BroadcastSender
import app.preferences.LocalStorage
import app.theme.ThemeOperator
import channels.NotificationChannelHelper
import com.valranix.appconnect.sdk.AppConnect

/**
 * The application class named in the manifest. AppInjectingApplication sets the fields below
 * through AppComponent#inject before onCreate here runs, so they are all set when it does.
 */
class DaltaRixDriverApp : AppInjectingApplication(), Configuration.Provider {

    lateinit var themeOperator: ThemeOperator

    lateinit var broadcastSender: BroadcastSender

    lateinit var localStorage: LocalStorage

    internal lateinit var notificationChannelHelper: NotificationChannelHelper

    lateinit var phoneStateObserver: PhoneStateLifecycleObserver

    lateinit var workerFactory: WorkerFactory

    lateinit var appConnect: AppConnect

    override fun onCreate() {
        super.onCreate()
        launchCount++
        // An uncaught exception is reported and the app restarted from the splash (CrashHandler).
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, broadcastSender, localStorage))
        // The notification channels must exist before any service posts its foreground
        // notification.
        notificationChannelHelper.build()
        // The theme the driver chose last time is applied again; with none stored the default stays.
        localStorage.getSelectedTheme()?.let { themeOperator.applyTheme(it) }
        // Follows the whole process, not a single activity, so it sees the app go to the
        // background and come back.
        ProcessLifecycleOwner.get().lifecycle.addObserver(phoneStateObserver)
    }

    /**
     * WorkManager builds its workers through the injected factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    companion object {
        /**
         * How many times the application was created in this process.
         */
        @JvmField
        var launchCount = 0
    }
}
