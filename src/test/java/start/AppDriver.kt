package start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.endpoints.EndpointConfig
import app.preferences.SharedPreferencesStore
import backend.DriverBackend
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.lorvonix.R
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.ui.trip.TripActivity
import com.lorvonix.ui.login.LoginActivity
import com.lorvonix.ui.login.login.LoginFragment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/**
 * Test helper: starts the app the way Android does (the manifest's launcher) and follows it from screen to
 * screen, against the backend stand-in. The start command and the job tests go through it.
 */
class AppDriver(val backend: DriverBackend) {

    val app get() = RuntimeEnvironment.getApplication()

    /** The crash handler the application installed (CrashHandler), taken out of the JVM's default by [AppDriver]. */
    val crashHandler: Thread.UncaughtExceptionHandler?

    init {
        // A new process: no endpoint chosen yet (the JVM keeps EndpointConfig from the previous test).
        EndpointConfig.apiUrl.set(null)
        EndpointConfig.socketUrl.set(null)
        EndpointConfig.grpcUrl.set(null)
        // The app's crash handler restarts the app by ending the process, which here would end every test in the JVM:
        // an uncaught exception is printed instead, as the JVM does without one (a crash test puts it back).
        crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(null)
        // The JVM keeps the previous test's app: its socket would go on reconnecting to that test's stopped stand-in
        // and, failing, switch this app to polling (LocalBroadcastManager is shared). It is closed as the app leaves.
        previous?.takeIf { it !== app }?.let(::closeSocket)
        // A new process has its own LocalBroadcastManager; the JVM's one (a static) would carry the earlier apps'
        // broadcasts here (their sockets, still reconnecting to stopped stand-ins, send the switch to polling).
        if (previous !== app) LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        previous = app
    }

    private companion object {
        var previous: android.app.Application? = null

        fun closeSocket(old: android.app.Application) {
            val component = (old as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di2.AppComponent
            component.broadcastSender.get().localBroadcastManager // the old app keeps the broadcast manager it had
            val socket = (component.socketClient as app.injection.DoubleCheckProvider<*>).instance as? app.socket.SocketProvider ?: return
            socket.autoReconnectJob?.cancel()
            socket.networkDownJob?.cancel()
            socket.disconnect()
        }
    }

    /** Opens the activity that the manifest names as the launcher. */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * On the endpoint form (DebugActivity): picks the two "custom URL" radios, types the stand-in's URL into the two
     * URL fields (API and socket) and applies (the form's first button). Returns the splash that the form starts again.
     */
    fun pointAtBackend(form: Activity): Activity {
        val views = views(form)
        views.filterIsInstance<RadioButton>().forEach { it.isChecked = true }
        views.filterIsInstance<EditText>().forEach { it.setText(backend.url()) }
        settle()
        views.filterIsInstance<Button>().first { it !is RadioButton }.performClick()
        settle()
        return next(form)!!
    }

    /** Grants what the splash asks for: location (always) and notifications. */
    fun grantPermissions() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)

    /** The camera allowed, and CameraX finding its Camera2 implementation as camera-camera2's manifest names it (this build merges no library manifests). */
    fun cameraX() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "androidx.camera.core.impl.MetadataHolderService"; packageName = app.packageName
            metaData = Bundle().apply { putString("androidx.camera.core.impl.MetadataHolderService.DEFAULT_CONFIG_PROVIDER", "androidx.camera.camera2.Camera2Config\$DefaultProvider") }
        })
    }

    /**
     * From the launcher to the screen the splash opens, as a driver's phone starts the app the first time: endpoint
     * form pointed at the stand-in, permissions granted, online, location on. [screens] gets each screen reached.
     */
    fun start(screens: (Activity) -> Unit = {}): Activity {
        tasks = true
        firebase()
        grantPermissions()
        online()
        // The phone plays the app's sounds (Robolectric's MediaPlayer needs to be told what each one holds).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val pointed = EndpointConfig.apiUrl.get() != null
        val splash = launch()
        screens(splash)
        // Once pointed at the stand-in (same process), the splash goes on with its checks at once.
        val again = if (pointed) splash else next(splash)!!.let { form -> screens(form); pointAtBackend(form) }
        if (!pointed) screens(again)
        return awaitNext(again) ?: throw AssertionError("the splash opened nothing; ${dialogTexts()}; the stand-in saw ${backend.requests()}")
    }

    /**
     * [start], then the login form with the stand-in's driver (his phone number, the password of the setting
     * backend.password): returns the MainActivity that login opens (its HostFragment on the home tab). With
     * [termsAccepted] false the driver still has an agreement to accept, which the main screen shows first.
     */
    fun login(termsAccepted: Boolean = true, screens: (Activity) -> Unit = {}): Activity {
        if (termsAccepted) backend.acceptAgreements()
        val login = start(screens)
        screens(login)
        check(login is LoginActivity) { "the splash opened $login, not the login form" }
        submitLogin(login, backend.gsm(), System.getProperty("backend.password", DriverBackend.DEFAULT_PASSWORD))
        return awaitNext(login) ?: throw AssertionError("login opened nothing; ${dialogTexts()}; the stand-in saw ${backend.requests()}")
    }

    /** Types [phone] and [password] into the login form's two fields and clicks its login button. */
    fun submitLogin(login: Activity, phone: String, password: String) {
        val form = (login as FragmentActivity).supportFragmentManager.findFragmentById(R.id.login_container) as LoginFragment
        form.binding.emailEdit.setText(phone)
        form.binding.nameEdit.setText(password)
        settle()
        form.binding.submitButton.performClick()
        pass()
    }

    /** Waits for the activity that [from] (or the application) starts, and opens it; null when none in [millis]. */
    fun awaitNext(from: Activity, millis: Long = 10_000): Activity? {
        var found: Activity? = null
        waitUntil(millis) { found = next(from); found != null }
        return found
    }

    /** The texts of the dialogs showing now. */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { d -> views(d.window!!.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } }
        .filter { it.isNotBlank() }

    /** Every view under [activity]'s window, top to bottom. */
    fun views(activity: Activity): List<View> = views(activity.window.decorView)

    fun views(root: View): List<View> = mutableListOf<View>().also { all(root, it) }

    private fun all(view: View, into: MutableList<View>) {
        into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) all(view.getChildAt(i), into)
    }

    /**
     * Firebase as the merged manifest starts it on a phone (init provider, component registrars, the values the
     * google-services plugin writes): this build merges no library manifests and has no google-services.json.
     * Crashlytics joins only where its build id is readable ([CrashlyticsBuildId]).
     */
    fun firebase() {
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"; packageName = app.packageName
            metaData = Bundle().apply {
                (listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar") +
                    listOfNotNull("crashlytics.CrashlyticsRegistrar".takeIf { CommonUtils.getMappingFileId(app) != null }))
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("driver-test")
            .setApiKey("test").build())
    }

    /**
     * Opens [intent]'s activity. With [tasks] (set by [start]) as Android's task handling would: a CLEAR_TASK intent
     * first ends the activities opened so far, a singleTask activity already open gets the intent through onNewIntent,
     * and finished ones are destroyed.
     */
    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (!tasks) return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) opened.forEach { it.get().finish() }
        opened.filter { it.get().isFinishing }.forEach { opened.remove(it); it.pause().stop().destroy() }
        val singleTask = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        opened.firstOrNull { singleTask && type.isInstance(it.get()) }?.let { running ->
            running.newIntent(intent)
            settle()
            return running.get()
        }
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        settle()
        return controller.get()
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Whether [open] follows Android's task handling (launch modes, CLEAR_TASK, destroying finished activities). */
    var tasks = false

    /** The activity that [from] (or the application) started last, opened; null when none was started. */
    fun next(from: Activity): Activity? =
        (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { open(it) }

    /** Runs the main looper until [done] holds, giving background calls to the stand-in time to answer. */
    fun waitUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            pass()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [millis] of the phone's time pass on the main looper (frames: data-binding updates, delayed posts). */
    fun pass(millis: Long = 25) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The texts the driver sees on [activity], top to bottom. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Writes what [activity] shows to target/screens/[name].png. */
    fun png(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Ends [activity] as Android does when the driver leaves it: finished, then paused, stopped and destroyed. */
    fun close(activity: Activity) {
        activity.finish()
        opened.filter { it.get() === activity }.forEach { opened.remove(it); it.pause().stop().destroy() }
        settle()
    }

    /** Another app's screen (Android's settings) opened over [activity] (one [open]ed with [tasks]), then back to it. */
    fun leaveAndReturn(activity: Activity) {
        opened.single { it.get() === activity }.pause().stop().restart().resume()
        settle()
    }

    /**
     * The device on a validated Wi-Fi network (what the app's connectivity checks and WorkManager's network
     * constraint read), with the application in its default process (WorkManager runs work only there).
     */
    fun online() {
        app.applicationInfo.processName = app.packageName
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
            android.net.NetworkInfo.State.CONNECTED))
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}

/**
 * The build id the Crashlytics Gradle plugin writes into the app's resources; this build has no such plugin, so under
 * Robolectric Crashlytics reads it here. Tests that log in: @Config(shadows = [CrashlyticsBuildId::class],
 * instrumentedPackages = [CrashlyticsBuildId.PACKAGE]).
 */
@Implements(className = "com.google.firebase.crashlytics.internal.common.CommonUtils")
class CrashlyticsBuildId {
    companion object {
        const val PACKAGE = "com.google.firebase.crashlytics.internal.common"

        @JvmStatic
        @Implementation
        fun getMappingFileId(context: Context): String = "robolectric-" + context.packageName
    }
}

/**
 * A frame on the camera's preview (CameraX draws none on the JVM), as a capture freezes it. Tests that capture a
 * document: @Config(shadows = [FramedPreview::class], instrumentedPackages = [FramedPreview.PACKAGE]).
 */
@Implements(className = "androidx.camera.view.PreviewView")
class FramedPreview : org.robolectric.shadows.ShadowViewGroup() {
    companion object {
        const val PACKAGE = "androidx.camera.view"
    }

    @Implementation
    fun getBitmap(): Bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
}

/** Every fragment of [activity], parents before their children. */
fun fragments(activity: Activity): List<androidx.fragment.app.Fragment> = mutableListOf<androidx.fragment.app.Fragment>().also { all ->
    fun walk(fm: androidx.fragment.app.FragmentManager) {
        fm.fragments.forEach { all += it; if (it.isAdded) walk(it.childFragmentManager) }
    }
    walk((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
}

/**
 * [AppDriver.login] without its last step: the login form submitted with the stand-in's driver, and the intent of the
 * MainActivity it starts returned unopened (for jobs that need only the session the login stored, not the main screen).
 */
fun AppDriver.loginWithoutMain(): Intent {
    val login = start()
    submitLogin(login, backend.gsm(), System.getProperty("backend.password", DriverBackend.DEFAULT_PASSWORD))
    check(waitUntil { shadowOf(login).peekNextStartedActivity() != null }) { "login opened nothing; ${dialogTexts()}" }
    return shadowOf(login).nextStartedActivity
}

/**
 * Logged in and made available at the stand-in, the online service on its socket, the stand-in's offer: the trip
 * container that the service opens over the lock screen.
 */
fun AppDriver.tripOffered(): Activity {
    org.robolectric.shadows.ShadowChoreographer.setPaused(true) // frames follow the looper clock, so the offer countdown runs with it
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the offer sound
    login()
    val c = java.net.URL(backend.url() + "driver/available").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"; c.doOutput = true
    c.setRequestProperty("Authorization", "Bearer ${SharedPreferencesStore(app).accessToken}")
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("{}".toByteArray()) }
    c.inputStream.use { it.readBytes() }
    val service = Robolectric.buildService(AvailableStateService::class.java).create().startCommand(0, 1).get()
    check(waitUntil(20_000) { backend.socketClients() > 0 }) { "no socket; ${backend.requests()}" } // sockets of earlier tests in the JVM still reconnect
    shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
    backend.putTripOffer()
    var started: Intent? = null
    waitUntil {
        val i = shadowOf(app).nextStartedActivity ?: shadowOf(service).nextStartedActivity
        if (i?.component?.className == TripActivity::class.java.name) started = i
        started != null
    }
    val trip = open(checkNotNull(started) { "no trip screen; ${backend.requests()}" })
    repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)) }
    return trip
}

/**
 * [loginWithoutMain] up to the MainActivity it starts, then the busy service that the signed-in app, not yet available,
 * starts: created the way Android creates it (its controller returned).
 */
fun AppDriver.signInBusy(): org.robolectric.android.controller.ServiceController<com.lorvonix.service.availability.BusyStateService> {
    org.junit.Assert.assertEquals(com.lorvonix.ui.main.MainActivity::class.java.name, loginWithoutMain().component!!.className)
    shadowOf(app).clearNextStartedActivities()
    val started = shadowOf(app).nextStartedService
    org.junit.Assert.assertEquals(com.lorvonix.service.availability.BusyStateService::class.java.name, started.component!!.className)
    return Robolectric.buildService(com.lorvonix.service.availability.BusyStateService::class.java, started).create().startCommand(0, 1)
        .also { shadowOf(app).clearStartedServices() }
}

/** What [find] returns once it returns something (within [millis]); fails with what the stand-in saw and the dialogs shown. */
fun <T : Any> AppDriver.waitFor(millis: Long = 10_000, find: () -> T?): T {
    var found: T? = null
    waitUntil(millis) { found = find(); found != null }
    return found ?: throw AssertionError("not shown in time; stand-in saw ${backend.requests()}; dialogs ${dialogTexts()}")
}

/** The semantics nodes of the Compose roots shown in [activity]'s window, each tree top to bottom. */
fun AppDriver.composeNodes(activity: Activity): List<androidx.compose.ui.semantics.SemanticsNode> =
    views(activity).filter { it is androidx.compose.ui.node.RootForTest && it.isShown }.flatMap { root ->
        generateSequence(listOf((root as androidx.compose.ui.node.RootForTest).semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
    }

/** The texts of the Compose screens shown (semantics tree), top to bottom. */
fun AppDriver.composeTexts(activity: Activity): List<String> = composeNodes(activity).flatMap { node ->
    node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}

/** Opens the main screen's menu tab and taps the card whose title holds [title]. */
fun AppDriver.menuItem(main: Activity, title: String) {
    val host = fragments(main).filterIsInstance<com.lorvonix.ui.home.HostFragment>().single()
    host.selectTab(4)
    settle()
    waitUntil(1000) { false }
    val menu = host.childFragmentManager.findFragmentByTag("MAIN_MENU")!!
    val card = views(menu.requireView()).filterIsInstance<com.lorvonix.widget.button.ImageCardButton>()
        .first { c -> views(c).any { it.isShown && it is TextView && it.text.contains(title) } }
    views(card).first { it !== card && it.hasOnClickListeners() }.performClick()
    settle()
}

/** The app's link sampleapp-driver://app/[link] delivered to its DeepLinkActivity: the activity opened. */
fun AppDriver.route(link: String): Activity = open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/$link"))
    .setClassName(app.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
