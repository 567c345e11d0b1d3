package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.common3.ResetPasswordActivationFragment
import backend.DriverBackend
import com.lorvonix.ui.deeplink.DeepLinkActivity
import com.lorvonix.ui.login.LoginActivity
import com.lorvonix.ui.main.MainActivity
import com.lorvonix.ui.maps.map.MapActivity
import com.lorvonix.ui.trip.TripActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.forgotpassword.ForgotPasswordFragment

/** The jobs of the start and the deep-link router, each from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class StartJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun splashWithoutLocationAsksForItThenAndroidForFineAndBackgroundLocation() {
        driver.firebase()
        driver.online()
        val splash = driver.pointAtBackend(driver.next(driver.launch())!!)
        println("permission dialog: " + driver.dialogTexts())
        assertTrue(driver.dialogTexts().isNotEmpty())
        dialogButtons().first().performClick()
        driver.settle()
        val asked = shadowOf(splash).lastRequestedPermission
        println("asked Android for: " + asked?.requestedPermissions?.toList())
        assertTrue(asked!!.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun forcedUpdateShowsItsMessageAndItsButtonOpensTheStore() {
        backend.offerUpdate(true, "Version 6 is required.", "https://store.example/driver")
        val splash = startToSplash()
        assertTrue(driver.waitUntil { driver.dialogTexts().contains("Version 6 is required.") })
        dialogButtons().first().performClick()
        driver.settle()
        val opened = shadowOf(driver.app).nextStartedActivity ?: shadowOf(splash).nextStartedActivity
        println("update dialog: ${driver.dialogTexts()} -> $opened")
        assertEquals(Uri.parse("https://store.example/driver"), opened.data)
        assertTrue(driver.dialogTexts().contains("Version 6 is required."))
    }

    @Test
    fun softUpdateDismissedGoesOnToLogin() {
        backend.offerUpdate(false, "Version 6 is out.", "store.example/driver")
        val splash = startToSplash()
        assertTrue(driver.waitUntil { driver.dialogTexts().contains("Version 6 is out.") })
        dialogButtons().last().performClick()
        assertTrue(driver.awaitNext(splash) is LoginActivity)
    }

    @Test
    fun loginFromAnotherDeviceAsksToMoveTheAccountAndAcceptingLogsIn() {
        backend.acceptAgreements()
        backend.usedOnAnotherDevice()
        val login = driver.start()
        driver.submitLogin(login, backend.gsm(), DriverBackend.DEFAULT_PASSWORD)
        driver.waitUntil { driver.dialogTexts().contains("Your account is in use on another device. Move it to this one?") }
        println("device change: ${driver.dialogTexts()} ${backend.requests()}")
        assertTrue(driver.dialogTexts().contains("Your account is in use on another device. Move it to this one?"))
        dialogButtons().first().performClick()
        assertTrue(driver.awaitNext(login) is MainActivity)
        assertEquals(2, backend.requests().count { it == "POST auth/login" })
    }

    @Test
    fun activeTripAtLoginOpensTheTrip() {
        lockScreen()
        backend.acceptAgreements()
        backend.putTripOffer()
        backend.acceptOffer()
        val login = driver.start()
        driver.submitLogin(login, backend.gsm(), DriverBackend.DEFAULT_PASSWORD)
        val main = driver.awaitNext(login)
        assertTrue(main is MainActivity)
        val trip = driver.awaitNext(main!!)
        println("after login with an active trip: $main -> $trip")
        assertTrue(trip is TripActivity)
    }

    /** The trip stored on the device for this driver was cancelled meanwhile: after login its alert (the app's own text: the exception carries the backend's reason as description only), OK goes on to the main screen. */
    @Test
    fun aStoredTripCancelledMeanwhileShowsTheCancelledAlertAfterLogin() {
        backend.acceptAgreements()
        val tripId = backend.putTripOffer().also { backend.acceptOffer(); backend.cancelTripByRider("Rider left") }
        val login = driver.start()
        // As an earlier run of the app left it: the trip id kept for the stand-in's driver (driver-1).
        app.preferences.SharedPreferencesStore(driver.app).putModel("unhandled_trip_id", true, com.lorvonix.domain.model.SavedTripInstanceDTO("driver-1", tripId))
        driver.submitLogin(login, backend.gsm(), DriverBackend.DEFAULT_PASSWORD)
        val cancelled = driver.app.getString(com.lorvonix.R.string.current_trip_cancelled_alert_desc)
        assertTrue(driver.waitUntil { cancelled in driver.dialogTexts() })
        assertTrue("GET trips/$tripId/unhandled" in backend.requests())
        dialogButtons().first().performClick()
        assertTrue(driver.awaitNext(login) is MainActivity)
    }

    @Test
    fun forgotPasswordSendsTheSmsCodeAndOpensTheResetForm() {
        val (login, reset) = toResetForm()
        assertTrue("POST auth/forgot-password" in backend.requests())
        // The code's 90 000 ms, as sent, count down from 01:30 (not the form's 02:00 default).
        assertTrue(driver.texts(login).toString(), driver.texts(login).any { it.matches(Regex("01:[0-3][0-9]")) })
        assertEquals(backend.gsm(), reset.requireArguments().getString("phone"))
        // Once the countdown ends, the resend view shows its word in the timer's place; it sends a new code.
        driver.pass(90_000)
        assertTrue(driver.waitUntil { "Resend code" in driver.texts(login) })
        driver.png(login, "reset-password-resend")
        reset.binding.errorText.performClick()
        assertTrue(driver.waitUntil { backend.requests().count { it == "POST auth/forgot-password" } == 2 })
    }

    @Test
    fun resetPasswordWithTheSmsCodeThenLoginWithTheNewPassword() {
        val (login, reset) = toResetForm()
        reset.binding.inputEdit.setText(backend.lastOtp())
        reset.binding.validationField.binding.input.setText("newpass1")
        driver.pass()
        reset.binding.submitButton.performClick()
        assertTrue("requests ${backend.requests()} dialogs ${driver.dialogTexts()}", driver.waitUntil { "PUT auth/forgot-password" in backend.requests() && driver.dialogTexts().isNotEmpty() })
        println("reset: ${driver.dialogTexts()}")
        dialogButtons().first().performClick()
        driver.settle()
        // The reset form replaced the login form without a back stack entry: log in from a fresh login screen.
        val again = driver.open(Intent(driver.app, LoginActivity::class.java))
        driver.submitLogin(again, backend.gsm(), "newpass1")
        assertTrue(driver.awaitNext(again) is MainActivity)
    }

    @Test
    fun sessionExpiredLoginShowsItsMessage() {
        driver.start()
        val login = driver.open(Intent(driver.app, LoginActivity::class.java).putExtra("sessionExpired", true))
        println("session expired: ${driver.dialogTexts()}")
        assertTrue(login is LoginActivity)
        assertTrue(driver.dialogTexts().contains("Session expired"))
    }

    @Test
    fun anExpiredSessionTakesTheDriverFromTheMainScreenToLoginWithItsMessage() {
        val main = driver.login()
        backend.endSession()
        // The driver opens the earnings tab: its call gets 401 and the token refresh is refused.
        fragments(main).filterIsInstance<com.lorvonix.ui.home.HostFragment>().single().selectTab(1)
        val login = driver.awaitNext(main)
        println("session ended: ${backend.requests().takeLast(4)} -> $login ${driver.dialogTexts()}")
        assertTrue(login is LoginActivity)
        assertTrue(main.isFinishing)
        assertTrue(driver.dialogTexts().contains("Session expired"))
    }

    @Test
    fun deepLinkAsAndroidDeliversItOpensTheMenuTab() {
        driver.login()
        val main = deepLink("sampleapp-driver://app/menu")
        assertTrue(main is MainActivity)
        assertTrue(driver.waitUntil(3_000) { shownTab(main!!) == 4 })
    }

    /**
     * No connection, then no GPS at the splash: each alert's Settings button opens Android's settings screen for it;
     * location turned on there, back at the splash its checks run again and the login opens.
     */
    @Test
    fun splashAlertsSettingsButtonsOpenAndroidsSettings() {
        driver.tasks = true
        driver.firebase()
        driver.grantPermissions()
        val offline = driver.pointAtBackend(driver.next(driver.launch())!!)
        val noConnection = driver.app.getString(com.lorvonix.R.string.error_no_connection)
        assertTrue(driver.waitUntil(3_000) { noConnection in driver.dialogTexts() })
        settingsButton().performClick()
        driver.settle()
        assertEquals(android.provider.Settings.ACTION_NETWORK_OPERATOR_SETTINGS, shadowOf(offline).nextStartedActivity?.action)
        driver.close(offline)
        driver.online()
        shadowOf(driver.app.getSystemService(android.location.LocationManager::class.java))
            .setLocationEnabled(false)
        val noGps = driver.launch()
        val gpsAlert = driver.app.getString(com.lorvonix.R.string.error_no_gps_provider)
        assertTrue(driver.waitUntil(3_000) { gpsAlert in driver.dialogTexts() })
        settingsButton().performClick()
        driver.settle()
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(noGps).nextStartedActivity?.action)
        shadowOf(driver.app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        driver.leaveAndReturn(noGps)
        assertTrue(driver.awaitNext(noGps) is LoginActivity)
    }

    /** A link of the app's scheme with a route the app does not know ends: no screen takes it, and sent from the app to its router, the router closes without sending it on. */
    @Test
    fun anUnknownRouteOfTheAppsSchemeEnds() {
        assertEquals(null, tap("sampleapp-driver://app/garage-door"))
        shadowOf(driver.app).checkActivities(true)
        val router = driver.route("garage-door")
        assertTrue(router.isFinishing)
        assertEquals(null, shadowOf(router).nextStartedActivity)
    }

    /** The remote-signup link tapped: the splash takes it to the login screen, which opens the application form. */
    @Test
    fun remoteSignupLinkOpensTheApplicationForm() {
        val login = driver.start()
        driver.close(login)
        val splash = tap("sampleapp-driver://app/remote-signup")
        assertTrue(splash is com.lorvonix.ui.splash.SplashActivity)
        val form = driver.awaitNext(splash!!)
        assertTrue(form is LoginActivity)
        assertTrue(driver.waitUntil(3_000) { fragments(form!!).any { it is app.onboarding.ApplyOnboardingFragment && it.isResumed } })
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun splashOpensLoginWithoutSessionMainWithOneAndTheTripWithARestoredTrip() {
        lockScreen()
        backend.acceptAgreements()
        val login = driver.start()
        assertTrue(login is LoginActivity)
        driver.submitLogin(login, backend.gsm(), DriverBackend.DEFAULT_PASSWORD)
        assertTrue(driver.awaitNext(login) is MainActivity)
        assertTrue(driver.awaitNext(driver.launch()) is MainActivity)
        backend.putTripOffer()
        backend.acceptOffer()
        val main = driver.awaitNext(driver.launch())
        assertTrue(main is MainActivity)
        assertTrue(driver.awaitNext(main!!) is TripActivity)
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndAnEmptyPhoneIsNotSent() {
        val login = driver.start()
        driver.submitLogin(login, "", DriverBackend.DEFAULT_PASSWORD)
        val form = loginForm(login)
        println("empty phone: error '${form.binding.emailLayout.error}' / '${form.viewModel.emailInput.errorMessage}' dialogs ${driver.dialogTexts()}")
        // The field's error goes to the view its layout links (none in this layout): the form's field holds it.
        assertTrue(!form.viewModel.emailInput.errorMessage.isNullOrEmpty())
        assertTrue("POST auth/login" !in backend.requests())
        driver.submitLogin(login, backend.gsm(), "wrong1")
        assertTrue(driver.waitUntil { "The phone number or the password is wrong." in driver.dialogTexts() })
    }

    /** The tab links while the main screen is open: each one's tab shows, with what its link carries (monthly summary, campaign). */
    @Test
    fun deepLinkRoutesOpenTheScreensTheirCodeNames() {
        driver.login()
        for ((link, tab) in listOf("monthly-summary" to 1, "subscription" to 2, "campaign?campaignId=cmp-1" to 3, "home" to 0)) {
            val main = deepLink("sampleapp-driver://app/$link")!!
            assertTrue(link, main is MainActivity)
            if (tab == 3) {
                // The campaign the link names opens over the tabs.
                assertTrue(driver.waitUntil(3_000) { fragments(main).any { it is campaign.detail.CampaignDetailFragment && it.arguments?.getString("campaignId") == "cmp-1" } })
            } else {
                assertTrue(link, driver.waitUntil(3_000) { shownTab(main) == tab })
            }
            // The monthly-summary link opens the wallet tab on its monthly summary page.
            if (tab == 1) assertTrue(driver.waitUntil(3_000) { fragments(main).any { it is monthlysummary.MonthlySummaryListFragment && it.isResumed } })
        }
        val map = deepLink("sampleapp-driver://app/map?title=Pickup&lat=41.01&lng=28.97")
        assertTrue(map is MapActivity)
        assertEquals("41.01", map!!.intent.getStringExtra("lat"))
    }

    /** The map link the app builds for an office whose name holds '#': the map opens at its pin, under the whole name. */
    @Test
    fun mapLinkOfAnOfficeNamedWithAHashOpensItsPin() {
        driver.login()
        val map = deepLink(MapActivity.DeepLinkBuilder.buildMapLink("Depot #2", 41.01, 28.97))
        assertTrue(map is MapActivity)
        assertEquals(listOf("Depot #2", "41.01", "28.97"), listOf("title", "lat", "lng").map { map!!.intent.getStringExtra(it) })
    }

    // ---------------------------------------------------------------- helpers

    /** Launcher, endpoint form, permissions, online: the splash started again (its checks running). */
    private fun startToSplash(): Activity {
        driver.firebase()
        driver.grantPermissions()
        driver.online()
        return driver.pointAtBackend(driver.next(driver.launch())!!)
    }

    /** Login form -> "forgot password" link -> the driver's phone -> submit: the reset form with the code sent. */
    private fun toResetForm(): Pair<Activity, ResetPasswordActivationFragment> {
        backend.acceptAgreements()
        val login = driver.start()
        loginForm(login).binding.titleText.performClick()
        driver.settle()
        val forgot = shown(login) as ForgotPasswordFragment
        println("forgot password: ${driver.texts(login)}")
        forgot.binding.inputField.setText(backend.gsm())
        forgot.binding.submitButton.performClick()
        assertTrue(driver.waitUntil { shown(login) is ResetPasswordActivationFragment })
        println("reset form: ${driver.texts(login)}")
        return login to shown(login) as ResetPasswordActivationFragment
    }

    /** The trip screen asks to dismiss the lock screen (no callback), which Robolectric's unlocked keyguard cannot take. */
    private fun lockScreen() = shadowOf(driver.app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)

    /** Opens [uri] the way Android delivers a tapped link: resolved through the manifest's filters; null when nothing takes it. */
    private fun tap(uri: String): Activity? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val info = driver.app.packageManager.resolveActivity(intent, 0) ?: return null
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
        return driver.open(intent)
    }

    /** [tap]s a link for the router (DeepLinkActivity): the activity it opens. */
    private fun deepLink(uri: String): Activity? {
        val router = tap(uri)
        assertTrue(router is DeepLinkActivity)
        return driver.awaitNext(router!!, 3_000)
    }

    /** The main screen's tab on screen (its index). */
    private fun shownTab(main: Activity): Int? =
        fragments(main).filterIsInstance<com.lorvonix.ui.home.HostFragment>().singleOrNull()?.stateHolder?.currentTab?.ordinal

    private fun loginForm(login: Activity) = (login as FragmentActivity).supportFragmentManager
        .findFragmentById(com.lorvonix.R.id.login_container) as com.lorvonix.ui.login.login.LoginFragment

    private fun shown(activity: Activity): Fragment = (activity as FragmentActivity).supportFragmentManager.fragments.last()

    /** The Settings button of the alert shown last. */
    private fun settingsButton(): Button =
        dialogButtons().last { it.text.toString() == driver.app.getString(com.lorvonix.R.string.dialog_action_settings) }

    private fun dialogButtons(): List<Button> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { driver.views(it.window!!.decorView) }.filterIsInstance<Button>().filter { it.isShown }
}
