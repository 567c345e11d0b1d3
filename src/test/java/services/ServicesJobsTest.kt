/*
 * Starts the app's services, receivers, push listeners, widget, file provider and crash handler
 * the way Android would reach them, then checks what each leaves behind: notifications, started
 * activities and services, toasts, and the requests the local DriverBackend records. Every test
 * instance builds a fresh backend and AppDriver. Tests that need a session call signIn(), which
 * stores the busy-state service controller in busy so the teardown can destroy it before the
 * backend stops. Most checks poll with driver.waitUntil, which returns whether its predicate came
 * true within the time given. A predicate of false only lets that time pass.
 */
package services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import backend.DriverBackend
import com.google.firebase.messaging.RemoteMessage
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.service.availability.BusyStateService
import com.lorvonix.service.notification.GMSNotificationService
import com.lorvonix.service.trip.ActiveTripService
import com.lorvonix.ui.splash.SplashActivity
import com.lorvonix.ui.trip.TripActivity
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.di2.AppComponent
import app.performance.Checks
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.receiver.NotificationActionReceiver
import com.lorvonix.widget.availability.AvailabilityWidget
import proxy.channel.ProxyStatus
import org.robolectric.shadows.ShadowSettings
import com.dranebex.ui.fcm.KusFcmService
import com.lorvonix.service.notification.HMSNotificationService
import com.valranix.appconnect.sdk.extensions.mobileservices.google.AppConnectFCMListenerService
import android.os.Looper
import java.time.Duration
import androidx.core.content.FileProvider
import java.io.File
import com.lorvonix.ui.main.MainActivity
import com.lorvonix.receiver.BootReceiver
import org.robolectric.android.controller.ServiceController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.CrashlyticsBuildId
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import start.signInBusy

/**
 * The services, receivers and push jobs, each started the way Android starts it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class ServicesJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)
    private val app get() = driver.app as DaltaRixDriverApp
    /**
     * A getter, so each use wraps the notification manager of the application AppDriver currently
     * holds.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Set only by signIn(). It stays null in tests without a session, hence the ?. in the
     * teardown.
     */
    private var busy: ServiceController<BusyStateService>? = null

    @After
    fun stop() {
        busy?.destroy()
        backend.stop()
    }

    @Test
    fun onlineServiceRunsInTheForegroundAndOpensTheOfferTheSocketBrings() {
        signIn()
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with flags 0 and
        // start id 1, as a first start by the system would.
        val service = Robolectric.buildService(AvailableStateService::class.java).create().startCommand(0, 1)
        assertEquals(app.getString(com.lorvonix.R.string.servicecomponent_onlinenotificationtitle),
            shadowOf(service.get()).lastForegroundNotification!!.extras.getString(Notification.EXTRA_TITLE))
        // One connected socket client means the online service has opened its socket to the
        // backend.
        assertTrue(driver.waitUntil(5_000) { backend.socketClients() == 1 })

        // putTripOffer returns the id of the offer it queues. The socket brings the offer to the
        // service, which starts TripActivity with offerTrip set.
        val tripId = backend.putTripOffer()
        // peek leaves the started intent queued, so nextStartedActivity below can still take it.
        assertTrue(driver.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null })
        val offer = shadowOf(app).nextStartedActivity
        assertEquals(TripActivity::class.java.name, offer.component!!.className)
        assertTrue(offer.getBooleanExtra("offerTrip", false))
        assertEquals(tripId, backend.tripId())
        service.destroy()
    }

    @Test
    fun onPollingTheOnlineServicePollsTheBackendAndGetsTheOfferFromThePoll() {
        signIn()
        val service = Robolectric.buildService(AvailableStateService::class.java).create().startCommand(0, 1)
        assertTrue(driver.waitUntil(5_000) { backend.socketClients() == 1 })
        // The POLLING broadcast moves the app off the socket, so the backend's socket client count
        // drops to 0.
        app.sendBroadcast(Intent("com.lorvonix.receiver.POLLING").setPackage(app.packageName))
        assertTrue(driver.waitUntil(5_000) { backend.socketClients() == 0 })

        // The next location fix (every 10 s) goes out as a poll instead of a socket event.
        val tripId = backend.putTripOffer()
        assertTrue(driver.waitUntil(10_000) {
            // Each round advances the main looper by 11 s, past the 10 s location interval, so a
            // fix and its poll go out without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            shadowOf(app).peekNextStartedActivity() != null
        })
        // The offer came back in response to POST socket/events/updateDriver, the polled form of
        // the location update.
        assertTrue("POST socket/events/updateDriver" in backend.requests())
        val offer = shadowOf(app).nextStartedActivity
        assertEquals(TripActivity::class.java.name, offer.component!!.className)
        assertEquals(tripId, backend.tripId())
        service.destroy()
    }

    @Test
    fun busyServiceGoAvailableButtonMakesTheDriverAvailable() {
        signIn()
        // signIn() left the busy service in the foreground. Its notification must carry exactly
        // one action, the go-available button.
        val notification = shadowOf(busy!!.get()).lastForegroundNotification!!
        val button = notification.actions.single()
        assertEquals(app.getString(com.lorvonix.R.string.zzz_go_availableButtonText), button.title.toString())
        driver.settle()
        // Before the button is used, the backend reports availability -1.
        assertEquals(-1, backend.availability())

        // Sending the action's PendingIntent is what a tap does. The backend must then report 0,
        // and the app confirms the change with a toast.
        button.actionIntent.send()
        assertTrue(driver.waitUntil(5_000) { backend.availability() == 0 })
        assertTrue(driver.waitUntil(2_000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(com.lorvonix.R.string.notification_available_status), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pushIsShownAndItsTapOpensTheSplashWithTheDeepLink() {
        signIn()
        // get() returns the created service instance, and onMessageReceived is called on it
        // directly, as the messaging library would call it.
        val service = Robolectric.buildService(GMSNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf(
            "title" to "Bonus week", "message" to "Drive 20 trips", "deepLink" to "samplecab-driver://app/campaigns?id=7"
        )).build())
        driver.settle()
        // Beside the busy service's own notification.
        val shown = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Bonus week" }
        assertEquals("Drive 20 trips", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals(Intent.ACTION_VIEW, tap.action)
        // The deep link keeps its own query and gets title and message appended, URL-encoded:
        // "Bonus week" becomes Bonus%20week.
        assertEquals("samplecab-driver://app/campaigns?id=7&title=Bonus%20week&message=Drive%2020%20trips", tap.data.toString())

        // With a session stored, a new token is reported with PUT profile/notifications/token.
        // ServiceRulesTest checks that it is not reported when signed out.
        service.onNewToken("fcm-token-1")
        assertTrue(driver.waitUntil(5_000) { "PUT profile/notifications/token" in backend.requests() })
    }

    @Test
    fun bootRestoresTheActiveTripService() {
        signIn()
        backend.putTripOffer()
        backend.acceptOffer()
        // Restore requests made so far, including those from sign-in and the accepted trip; the
        // boot check counts one more than this.
        val restores = backend.requests().count { it == "GET app/restore" }
        // The phone restarts: a new process, whose boot receiver gets BOOT_COMPLETED before the app is opened.
        BootReceiver.appInitialized = false
        // The receiver is called directly with appInitialized false, so it restores. Because of
        // the accepted trip, it then starts ActiveTripService with the startForeground action.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(driver.waitUntil(5_000) { shadowOf(app).peekNextStartedService() != null })
        val started = shadowOf(app).nextStartedService
        assertEquals(ActiveTripService::class.java.name, started.component!!.className)
        assertEquals("startForeground", started.action)
        assertEquals(restores + 1, backend.requests().count { it == "GET app/restore" })
    }

    @Test
    fun activeTripServiceRunsTheTripAndOpensTheAppWhenTheRiderCancels() {
        signIn()
        backend.putTripOffer()
        backend.acceptOffer()
        // The startForeground action is the one the boot restore uses, so onStartCommand sees the
        // same intent a restore would send.
        val intent = Intent(app, ActiveTripService::class.java).setAction("startForeground")
        val service = Robolectric.buildService(ActiveTripService::class.java, intent).create().startCommand(0, 1)
        assertEquals(app.getString(com.lorvonix.R.string.notification_trip_in_progress_title2),
            shadowOf(service.get()).lastForegroundNotification!!.extras.getString(Notification.EXTRA_TITLE))
        // The trip service opens its own socket, which the backend counts as one client.
        assertTrue(driver.waitUntil(5_000) { backend.socketClients() == 1 })

        driver.waitUntil(2_000) { false }
        // The cancellation reaches the service over that socket, and the service reopens the app
        // at SplashActivity.
        backend.cancelTripByRider("The rider cancelled.")
        assertTrue(driver.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        service.destroy()
    }

    @Test
    fun sharedFileProviderServesAChatAttachmentFromTheCache() {
        val file = File(app.cacheDir, "receipt.txt").apply { writeText("Trip receipt") }
        // getUriForFile maps the cache file onto the provider's kus_cache path. Reading the URI
        // back through the ContentResolver shows the provider serves the file's content.
        val uri = FileProvider.getUriForFile(app, "com.lorvonix.kus.fileprovider", file)
        assertEquals("content://com.lorvonix.kus.fileprovider/kus_cache/receipt.txt", uri.toString())
        assertEquals("Trip receipt", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun widgetGoOnlineMakesTheDriverAvailableAndStartsTheOnlineService() {
        signIn()
        // With the overlay permission granted, the go-online tap goes ahead. ServiceRulesTest
        // covers the case without it, where the app is opened instead.
        ShadowSettings.setCanDrawOverlays(true)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AvailabilityWidget::class.java, com.lorvonix.R.layout.widget_availability)
        // Android delivers the update as a broadcast to the provider, which renders its views for all its widgets.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, AvailabilityWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        driver.settle()
        val provider = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AvailabilityWidget>()
            .first { it.isSessionActive }
        // Other apps reach the widget neither through its manifest entry nor through its runtime registration.
        assertTrue(shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is AvailabilityWidget }.all { it.flags and Context.RECEIVER_NOT_EXPORTED != 0 })
        val view = provider.remoteViews.apply(app, FrameLayout(app))
        // Before the tap, the rendered widget shows the offline text.
        assertEquals(app.getString(com.lorvonix.R.string.offline), view.findViewById<TextView>(com.lorvonix.R.id.txtGoOffline)!!.text.toString())

        view.findViewById<View>(com.lorvonix.R.id.flGoOnline)!!.performClick()
        assertTrue(driver.waitUntil(5_000) { backend.availability() == 0 })
        assertTrue(driver.waitUntil(2_000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(com.lorvonix.R.string.widget_availability_status_available_success), ShadowToast.getTextOfLatestToast())
        // TripManager stops the busy service and starts the online one.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        // The sequence drains every queued started service in start order until nextStartedService
        // returns null. The last one must be the online service.
        assertEquals(AvailableStateService::class.java.name, started.last())
    }

    @Test
    fun socketTimeoutShowsNotification901UntilTheSocketConnects() {
        app.sendBroadcast(Intent("com.lorvonix.receiver.SOCKET_CONNECTION_TIMEOUT").setPackage(app.packageName)
            .putExtra("message", "No connection to the server"))
        driver.settle()
        // The timeout notification is posted under id 901 with the broadcast's message as its
        // text. The success broadcast must cancel it.
        val shown = notifications.getNotification(901)
        assertEquals("No connection to the server", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        app.sendBroadcast(Intent("com.lorvonix.receiver.SOCKET_CONNECTION_SUCCESS").setPackage(app.packageName))
        driver.settle()
        assertEquals(null, notifications.getNotification(901))
    }

    @Test
    fun channelSwitchBroadcastsMoveTheTripManagerBetweenSocketAndPolling() {
        val component = app.generatedComponent() as AppComponent
        component.tripManager.get() // the trip manager, which follows the channel, as the app builds it
        val channel = component.proxyStatus.get()
        val seen = mutableListOf<Int>()
        // The listener records every proxy value the channel publishes. POLLING must give 1 and
        // SOCKET 0, in that order, leaving the current value at 0.
        channel.listeners += ProxyStatus.ProxyListener { seen += it }
        app.sendBroadcast(Intent("com.lorvonix.receiver.POLLING").setPackage(app.packageName))
        driver.settle()
        app.sendBroadcast(Intent("com.lorvonix.receiver.SOCKET").setPackage(app.packageName))
        driver.settle()
        assertEquals(listOf(1, 0), seen)
        assertEquals(0, channel.currentProxy.get())
    }

    @Test
    fun clockChangeFetchesTheServerTimeAgain() {
        signIn()
        // The offset is zeroed first, so a non-zero value afterwards shows that the new fetch
        // wrote it.
        Checks.serverTimeOffset = 0
        // Count of POST app/init requests before the broadcast; the time-zone change must add at
        // least one.
        val inits = backend.requests().count { it == "POST app/init" }
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).setPackage(app.packageName))
        assertTrue(driver.waitUntil(5_000) { backend.requests().count { it == "POST app/init" } > inits })
        assertTrue(driver.waitUntil(2_000) { Checks.serverTimeOffset != 0L })
        // Measured against the local backend, the new offset must stay within ±60 000 ms.
        assertTrue(Math.abs(Checks.serverTimeOffset) < 60_000)
    }

    @Test
    fun notificationActionOpensTheSplashWithItsActionAndDenyOnlyDismisses() {
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(7, Notification())
        // DENY with NOTIFICATION_ID 7 cancels notification 7 and starts no activity.
        app.sendBroadcast(Intent("DENY").setClass(app, NotificationActionReceiver::class.java).putExtra("NOTIFICATION_ID", 7))
        driver.settle()
        assertEquals(null, notifications.getNotification(7))
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // ACCEPT without an id opens SplashActivity, which receives ACCEPT as its intent action.
        app.sendBroadcast(Intent("ACCEPT").setClass(app, NotificationActionReceiver::class.java))
        driver.settle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("ACCEPT", opened.action)
    }

    @Test
    fun hmsPushIsShownAndItsTokenStaysOffTheBackendWithoutHuaweiServices() {
        signIn()
        val service = Robolectric.buildService(HMSNotificationService::class.java).create().get()
        // The HMS RemoteMessage is built from a plain data map and handed straight to the service.
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(mapOf("title" to "Weekly report", "message" to "Your earnings are ready")))
        driver.settle()
        assertTrue(notifications.allNotifications.any {
            it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Your earnings are ready" })
        // On a device without Huawei services the token is not reported.
        service.onNewToken("hms-token-1")
        // A one-second pause, after which no token request may have reached the backend.
        driver.waitUntil(1_000) { false }
        assertTrue("PUT profile/notifications/token" !in backend.requests())
    }

    @Test
    fun sdkPushListenersRouteTheirPayloadsIntoTheirSdks() {
        // AppConnect's own listener: a new token goes to every AppConnect instance; its payload is not shown by the app.
        val appConnectListener = Robolectric.buildService(AppConnectFCMListenerService::class.java).create().get()
        appConnectListener.onNewToken("fcm-token-2")
        // The AppConnect listener passes the new token straight to app.appConnect.
        assertEquals("fcm-token-2", app.appConnect.pushToken)
        Robolectric.buildService(GMSNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf("appconnect_push_id" to "p-1", "title" to "Hi")).build())
        driver.settle()
        // A payload carrying appconnect_push_id is left to AppConnect, so the app's own push
        // service posts nothing, even though a title is present.
        assertTrue(notifications.allNotifications.isEmpty())

        // The chat SDK's listener shows its own chat pushes only.
        val chat = Robolectric.buildService(KusFcmService::class.java).create().get()
        chat.onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf("title" to "Hi")).build())
        // Without source set to dranebex, the chat listener posts nothing.
        assertTrue(notifications.allNotifications.isEmpty())
        chat.onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf(
            "source" to "dranebex", "title" to "Support", "body" to "How can we help?", "conversationId" to "c-1")).build())
        driver.settle()
        // A chat push with source dranebex is posted, with body as its text.
        assertEquals("How can we help?", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun anUncaughtExceptionRestartsTheAppFromTheSplashButNotTwiceWithin15Seconds() {
        // The handler the application installed when it started.
        assertTrue(driver.crashHandler is app.crash.CrashHandler)
        driver.firebase()
        // With crashHandler installed as the default handler, the crashing thread's uncaught
        // exception goes to it.
        Thread.setDefaultUncaughtExceptionHandler(driver.crashHandler)
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        val exits = mutableListOf<Int>()
        // The handler ends the process: here its exit is only recorded (and stops the crashed thread).
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, so only process exits are intercepted.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                // Only exits from the thread named crashing are recorded and refused. The
                // SecurityException ends that thread instead of the JVM.
                if (Thread.currentThread().name == "crashing") { exits += status; throw SecurityException("exit $status") }
            }
        })
        try {
            // join() waits for the crashing thread, so its exit has been recorded before the
            // assertions run.
            val crash = { Thread { throw IllegalStateException("boom") }.apply { name = "crashing"; start(); join() } }
            crash()
            // The first crash exits with status 2 after scheduling one alarm that restarts
            // SplashActivity within 5 s.
            assertEquals(listOf(2), exits)
            val restart = alarms.scheduledAlarms.single()
            assertEquals(SplashActivity::class.java.name, shadowOf(restart.operation).savedIntent.component!!.className)
            assertTrue(restart.triggerAtTime - System.currentTimeMillis() < 5_000)
            // A second crash within 15 s ends the app without scheduling another start.
            crash()
            // The second crash, within 15 s of the first, exits with status 1 and schedules no
            // further alarm.
            assertEquals(listOf(2, 1), exits)
            assertEquals(1, alarms.scheduledAlarms.size)
        } finally {
            // The security manager and the default handler are both removed even when an assertion
            // fails, so later tests run without them.
            System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    @Test
    fun withoutFirebaseTheMainScreenStillSendsThePushInfoWithAnEmptyToken() {
        // login() opens the main screen, which sends the push info once; the screen is then
        // closed.
        driver.close(driver.login())
        val sent = { backend.requests().count { it == "PUT profile/notifications/token" } }
        assertTrue(driver.waitUntil(5_000) { sent() == 1 })
        // A phone where Firebase did not start (this build carries no google-services values): no FCM token at all.
        com.google.firebase.FirebaseApp.getApps(app).forEach { it.delete() }
        // Reopening the main screen with no Firebase app left sends the push info a second time.
        driver.open(Intent(app, MainActivity::class.java))
        assertTrue(driver.waitUntil(5_000) { sent() == 2 })
        assertEquals("", backend.pushToken())
    }

    /**
     * The driver signs in through the app (AppDriver.login() without opening the main screen: it would send the push
     * token and open its own socket, and these jobs need only the session the login stored).
     */
    private fun signIn() {
        busy = driver.signInBusy()
    }
}
