/*
 * Checks the edge cases behind the service, receiver and push jobs, each against a local
 * DriverBackend and an AppDriver that every test instance builds fresh: broadcasts with missing
 * extras, boot intents after the app is initialised, a clock change with the backend stopped, a
 * widget tap without the overlay permission, and pushes with too little data. Most tests first
 * call signIn(), which stores the busy-state service controller in busy. The teardown destroys
 * that controller when it is set, stops the backend and clears the static
 * BootReceiver.appInitialized flag that the boot test changes.
 */
package services

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.view.View
import app.performance.Checks
import backend.DriverBackend
import com.google.firebase.messaging.RemoteMessage
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.R
import com.lorvonix.receiver.BootReceiver
import com.lorvonix.service.notification.GMSNotificationService
import com.lorvonix.widget.availability.AvailabilityWidget
import com.lorvonix.service.availability.BusyStateService
import org.robolectric.android.controller.ServiceController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.CrashlyticsBuildId
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.signInBusy

/** The rules, branches and error paths the service, receiver and push jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class ServiceRulesTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)
    private val app get() = driver.app as DaltaRixDriverApp
    /**
     * A getter, so each use wraps the notification manager of the application AppDriver holds at
     * that moment, not one captured when the test instance was built.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Set only by signIn(). Tests that never sign in leave it null, which is why the teardown
     * calls destroy() through ?.
     */
    private var busy: ServiceController<BusyStateService>? = null

    @After
    fun stop() {
        busy?.destroy()
        backend.stop()
        // appInitialized is static on BootReceiver and the boot test sets it, so it is cleared
        // here for the next test.
        BootReceiver.appInitialized = false
    }

    @Test
    fun socketTimeoutWithoutAMessageFallsBackToTheCommonErrorAndStickyKeepsItOngoing() {
        // Only the sticky extra is given and no message. The receiver falls back to the common
        // error text, and sticky makes notification 901 ongoing. setPackage limits the broadcast
        // to this app's receivers.
        app.sendBroadcast(Intent("com.lorvonix.receiver.SOCKET_CONNECTION_TIMEOUT").setPackage(app.packageName).putExtra("sticky", true))
        driver.settle()
        val shown = notifications.getNotification(901)
        assertEquals(app.getString(R.string.common_error_text), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun bootRestoresOnlyBeforeTheAppIsInitialisedAndStartsNothingWithoutATrip() {
        signIn()
        // Restore requests already made during sign-in; later counts are compared against this
        // baseline.
        val restores = backend.requests().count { it == "GET app/restore" }
        // The phone restarts: a new process, whose boot receiver gets BOOT_COMPLETED before the app is opened.
        BootReceiver.appInitialized = false
        val receiver = BootReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(driver.waitUntil(5_000) { backend.requests().count { it == "GET app/restore" } > restores })
        // Before the app is initialised, BOOT_COMPLETED restores, but with no accepted trip it
        // starts no service.
        assertNull(shadowOf(app).nextStartedService)

        // After the app-initialised broadcast, boot intents no longer restore, even once a trip
        // has been offered and accepted.
        receiver.onReceive(app, Intent("com.lorvonix.receiver.APP_INITIALIZED"))
        backend.putTripOffer()
        backend.acceptOffer()
        receiver.onReceive(app, Intent(Intent.ACTION_REBOOT))
        // The predicate is never true, so this is a fixed one-second pause that gives a late
        // restore request time to reach the backend.
        driver.waitUntil(1_000) { false }
        // Exactly one restore more than the baseline: the one from BOOT_COMPLETED. ACTION_REBOOT
        // added none.
        assertEquals(restores + 1, backend.requests().count { it == "GET app/restore" })
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun clockChangeWithTheBackendDownKeepsThePreviousOffset() {
        signIn()
        // The backend is stopped before the broadcast, so the server-time fetch that the clock
        // change triggers fails. The offset set next must survive that failure unchanged.
        backend.stop()
        Checks.serverTimeOffset = 1234
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED).setPackage(app.packageName))
        driver.waitUntil(2_000) { false }
        assertEquals(1234L, Checks.serverTimeOffset)
    }

    @Test
    fun widgetGoOnlineWithoutTheOverlayPermissionOpensTheAppInstead() {
        signIn()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AvailabilityWidget::class.java, R.layout.widget_availability)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, AvailabilityWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        driver.settle()
        // The first registered AvailabilityWidget receiver that reports isSessionActive is taken
        // as the one that rendered the views after the update broadcast.
        val provider = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AvailabilityWidget>()
            .first { it.isSessionActive }
        provider.remoteViews.apply(app, FrameLayout(app)).findViewById<View>(R.id.flGoOnline)!!.performClick()
        driver.waitUntil(1_000) { false }
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity?.component?.packageName)
        // Availability stays -1, the value it has right after signIn(), so no go-online request
        // was made. Only the app's own package was launched.
        assertEquals(-1, backend.availability())
    }

    @Test
    fun pushAnnouncementsOpenTheAnnouncementAndAPushWithoutAMessageIsNotShown() {
        val service = Robolectric.buildService(GMSNotificationService::class.java).create().get()
        // The push data carries only a title, so no notification is posted.
        service.onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf("title" to "Only a title")).build())
        driver.settle()
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf(
            "type" to "announcement", "announcementId" to "ann-1", "title" to "New rules", "t" to "Read them")).build())
        driver.settle()
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // The announcement id goes into the deep link, with isRead=true and openFrom=notification
        // added.
        assertEquals("samplecab-driver://app/announcement?announcementId=ann-1&isRead=true&openFrom=notification", tap.data.toString())

        // Signed out, a new token is not reported.
        service.onNewToken("fcm-token-3")
        driver.waitUntil(500) { false }
        assertFalse("PUT profile/notifications/token" in backend.requests())
    }

    /**
     * The driver signs in through the app (AppDriver.login() without opening the main screen: it would send the push
     * token and open its own socket, and these jobs need only the session the login stored).
     */
    private fun signIn() {
        // signInBusy() returns the busy-state service's controller, kept so the teardown can
        // destroy it.
        busy = driver.signInBusy()
    }
}
