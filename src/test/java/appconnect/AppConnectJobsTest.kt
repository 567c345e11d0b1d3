package appconnect

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import com.valranix.appconnect.sdk.location.GeofenceBroadcastReceiver
import com.google.firebase.messaging.RemoteMessage
import com.lorvonix.service.notification.GMSNotificationService
import backend.DriverBackend
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.ui.debug.DebugActivity
import com.lorvonix.ui.splash.SplashActivity
import androidx.fragment.app.FragmentActivity
import com.lorvonix.ui.home.HostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.Config
import start.AppDriver
import start.CrashlyticsBuildId

/**
 * AppConnect as the app joins it: the application builds the SDK with the collector URL of its
 * "appconnect_url" preference (written here, before the application is created, to point at the
 * backend stand-in); screens are tracked into the local event store (Room) and the upload job
 * (WorkManager) sends them to the collector.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppConnectJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val collector = backend.url().removeSuffix("/")

    @Before
    fun pointAppConnectAtTheBackend() {
        forgetWorkManager()
        // The app's default preferences file, in the data folder Robolectric gives the application.
        val prefs = RuntimeEnvironment.getTempDirectory().create("com.lorvonix-dataDir").toFile().resolve("shared_prefs")
        prefs.mkdirs()
        prefs.resolve("com.lorvonix_preferences.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "<string name=\"appconnect_url\">$collector</string>\n</map>\n"
        )
    }

    @After
    fun stop() {
        backend.stop()
        forgetWorkManager()
    }

    /**
     * WorkManager keeps its instance in statics, which outlive Robolectric's application (also an earlier test
     * class's): each test's application builds its own.
     */
    private fun forgetWorkManager() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun startApp(): Pair<AppDriver, DaltaRixDriverApp> {
        val driver = AppDriver(backend).apply { online() }
        return driver to driver.app as DaltaRixDriverApp
    }

    /** The rows of the local event store, read off the main thread as Room requires. */
    private fun storedEvents(app: DaltaRixDriverApp): List<String> {
        var rows = emptyList<String>()
        Thread { rows = app.appConnect.eventStore.eventRoomDao.getAll(10_000).map { it.payload } }.apply { start(); join() }
        return rows
    }

    @Test
    fun theApplicationTracksTheSplashAndTheUploadJobSendsItToTheCollector() {
        val (driver, app) = startApp()
        assertEquals(collector, app.appConnect.config.url)
        // The launcher, as Android runs it: shown, then left for the endpoint form it opens.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        driver.settle()
        assertTrue(driver.next(splash.get()) is DebugActivity)
        splash.pause().stop().destroy()
        assertTrue(driver.waitUntil(20_000) {
            backend.appConnectEvents().any { "\"screen_view\"" in it && "\"class_name\":\"SplashActivity\"" in it }
        })
    }

    @Test
    fun storedEventsGoUpInBatchesOfFiftyAndAreDeletedOnceTheCollectorTookThem() {
        val (driver, app) = startApp()
        repeat(120) { app.appConnect.collectEvent("tap", mapOf("n" to it)) }
        assertTrue(driver.waitUntil(20_000) { backend.appConnectEvents().size == 120 })
        // 120 events: batches of 50, 50 and 20, oldest first, each posted once.
        assertEquals(3, backend.requests().count { it == "POST events" })
        assertEquals((0 until 120).map { it.toDouble() },
            backend.appConnectEvents().map { com.google.gson.JsonParser.parseString(it).asJsonObject["attributes"].asJsonObject["n"].asDouble })
        assertTrue(driver.waitUntil(5_000) { storedEvents(app).isEmpty() })
    }

    @Test
    fun fcmPushesOfTheSdkBecomeEventsTheAppsOwnAreShownAndTheTokenReachesTheCollector() {
        val (driver, app) = startApp()
        val service = Robolectric.buildService(GMSNotificationService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        service.onMessageReceived(RemoteMessage.Builder("driver").setData(
            mapOf("appconnect_push_id" to "p-7", "campaign" to "{\"id\":\"c-1\"}")).build())
        service.onMessageReceived(RemoteMessage.Builder("driver").setData(
            mapOf("title" to "Hello", "message" to "Shift starts at 8")).build())
        assertTrue(driver.waitUntil(20_000) { backend.appConnectEvents().size == 2 })
        val (token, push) = backend.appConnectEvents().map { com.google.gson.JsonParser.parseString(it).asJsonObject }
            .sortedBy { it["name"].asString != "push_token" }
        assertEquals("fcm-token-1", token["attributes"].asJsonObject["token"].asString)
        assertEquals("push_received", push["name"].asString)
        // The SDK's JSON values arrive parsed, the rest as text.
        assertEquals("c-1", push["attributes"].asJsonObject["campaign"].asJsonObject["id"].asString)
        assertEquals("p-7", push["attributes"].asJsonObject["appconnect_push_id"].asString)
        // The app's own payload is shown as a notification and is no SDK event.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Hello"), shown.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
    }

    @Test
    fun aScreenOfTheMainMenuIsTrackedFromItsViewModelAndReachesTheCollector() {
        val driver = AppDriver(backend)
        val main = driver.login()
        driver.online()
        val host = (main as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<HostFragment>().single()
        host.selectTab(4)
        driver.settle()
        // The driver leaves the main screen: the menu's view model ends its screen view.
        driver.close(main)
        assertTrue(driver.waitUntil(20_000) {
            backend.appConnectEvents().any { "\"screen_view\"" in it && "\"class_name\":\"MenuViewModel\"" in it }
        })
    }

    @Test
    fun aGeofenceEntryFromPlayServicesIsReadByTheServiceLoadedExtensionAndReachesTheCollector() {
        val (driver, app) = startApp()
        // The broadcast as Play services sends it to the SDK's receiver: the fences as parcel bytes, the location.
        fun fence(id: String) = SafeParcelableSerializer.serializeToBytes(Geofence.Builder().setRequestId(id)
            .setCircularRegion(41.0, 29.0, 150f).setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build() as SafeParcelable)
        val entered = Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(fence("depot"), fence("airport")))
            .putExtra("com.google.android.location.intent.extra.triggering_location", Location("fused").apply { latitude = 41.0; longitude = 29.0 })
        // A geofencing error (not available) is logged and skipped.
        app.sendBroadcast(Intent(app, GeofenceBroadcastReceiver::class.java).putExtra("gms_error_code", 1000))
        app.sendBroadcast(entered)
        assertTrue(driver.waitUntil(20_000) { backend.appConnectEvents().any { "geofence_transition" in it } })
        val event = backend.appConnectEvents().map { com.google.gson.JsonParser.parseString(it).asJsonObject }
            .single { it["name"].asString == "geofence_transition" }["attributes"].asJsonObject
        assertEquals("ON_ENTER", event["transition"].asString)
        assertEquals(listOf("depot", "airport"), event["geofence_ids"].asJsonArray.map { it.asString })
    }
}
