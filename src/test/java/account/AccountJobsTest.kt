package account

import android.app.Activity
import android.widget.TextView
import backend.DriverBackend
import com.lorvonix.ui.home.HostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import com.lorvonix.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import start.fragments
import start.waitFor
import start.CrashlyticsBuildId

/** Account jobs: the menu tab with logout, change password, reached after login through the main shell. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class AccountJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    private fun menuTab(): Pair<Activity, androidx.fragment.app.Fragment> {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val host = fragments(main).filterIsInstance<HostFragment>().single()
        host.selectTab(4)
        driver.settle()
        driver.waitUntil(1000) { false }
        return main to host.childFragmentManager.findFragmentByTag("MAIN_MENU")!!
    }

    /** Menu tab (index 4) -> its logout row -> confirm dialog -> positive button: POST auth/logout, then the login screen. */
    @Test
    fun logoutFromTheMenuTab() {
        val (main, menu) = menuTab()
        driver.views(menu.requireView()).filterIsInstance<android.widget.LinearLayout>().first { it.isClickable }.performClick()
        driver.waitUntil(2000) { driver.dialogTexts().isNotEmpty() }
        assertEquals("Message", driver.dialogTexts().first())
        val confirm = ShadowDialog.getShownDialogs().single { it.isShowing }
        driver.views(confirm.window!!.decorView).filterIsInstance<android.widget.Button>().first().performClick()
        val next = driver.awaitNext(main)
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("POST") && it.contains("auth/logout") })
        assertEquals(LoginActivity::class.java, next!!.javaClass)
        assertTrue(main.isFinishing)
    }

    /** Preferences (its deep link "preferences", as the account menu opens it): a choice saved reaches the stand-in. */
    @Test
    fun preferencesSaveReachesTheBackend() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val screen = driver.open(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/preferences"))
            .setClassName(main.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
        driver.waitUntil(2000) { false }
        assertTrue(fragments(screen).any { it is app.hilt.fragment.PreferencesFragment })
        // The other navigation map (a theme radio would change the night mode, and Android recreates the activity).
        val form = fragments(screen).filterIsInstance<app.hilt.fragment.PreferencesFragment>().single().binding as app.binding.NavigationMapBinding
        listOf(form.thirdRadio, form.fourthRadio).first { !it.isChecked }.performClick()
        driver.views(screen).filterIsInstance<android.widget.Button>().single { it !is android.widget.RadioButton }.performClick()
        driver.waitUntil(3000) { backend.requests().any { it.contains("preferences") } }
        assertTrue(backend.requests().toString(), "PUT profile/preferences" in backend.requests())
        // The toolbar's back button leaves the screen.
        assertFalse(screen.isFinishing)
        screen.findViewById<android.view.View>(com.lorvonix.R.id.btnToolbarBack)!!.performClick()
        driver.settle()
        assertTrue(screen.isFinishing || fragments(screen).none { it is app.hilt.fragment.PreferencesFragment })
    }

    /**
     * Preferences, the automatic theme on (nothing chosen yet) while the dark theme shows: switched off, the light theme
     * applies with the day night mode; on again, the option stays on (a new preferences screen shows it) and the
     * scheduler, applying a theme only while the option is automatic, applies its theme for the stand-in's dark hours.
     */
    @Test
    fun preferencesThemeSwitchStoresTheThemeAndSetsTheNightMode() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val app = driver.app as com.lorvonix.DaltaRixDriverApp
        app.themeOperator.applyTheme("dark")
        fun preferences() = driver.open(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/preferences"))
            .setClassName(main.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity")).also { driver.waitUntil(2000) { false } }
            .let { fragments(it).filterIsInstance<app.hilt.fragment.PreferencesFragment>().single() }
        val screen = preferences()
        val form = screen.binding as app.binding.NavigationMapBinding
        assertTrue(form.fifthRadio.isChecked)
        // Read before the looper runs on: the night mode change then recreates the started activities, in this JVM
        // also earlier tests' main screens, whose own schedulers set the night mode of their stored choice.
        form.sixthRadio.performClick()
        assertEquals("light", theme.ThemeApplier.currentTheme.get())
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        form.fifthRadio.performClick()
        driver.settle()
        assertTrue((preferences().binding as app.binding.NavigationMapBinding).fifthRadio.isChecked)
        // The scheduler's theme is the one applied: its own run now changes nothing.
        val scheduler = screen.themeViewModel.themeScheduler
        assertTrue(scheduler.isAutoThemeEnabled())
        assertFalse(scheduler.applyScheduledTheme())
    }

    /** The change-password screen as the account menu opens it (its deep link "change-password"), after login. */
    private fun changePassword(current: String, new: String): Activity {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val screen = driver.open(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/change-password"))
            .setClassName(main.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
        val inputs = driver.views(screen).filterIsInstance<android.widget.EditText>()
        inputs[0].setText(current)
        inputs[1].setText(new)
        driver.settle()
        driver.views(screen).filterIsInstance<android.widget.Button>().single().performClick()
        driver.waitUntil(3000) { driver.dialogTexts().isNotEmpty() }
        return screen
    }

    /** Change password -> the done dialog -> "Back to login page": the session ends and the login page opens. */
    @Test
    fun changePasswordSendsBothPasswordsAndShowsTheDoneDialog() {
        val screen = changePassword(DriverBackend.DEFAULT_PASSWORD, "Sec12345")
        assertTrue(backend.requests().toString(), "PUT auth/change-password" in backend.requests())
        assertEquals(listOf("O my Account password has", "Back to login page"), driver.dialogTexts())
        val done = ShadowDialog.getShownDialogs().single { it.isShowing }
        driver.views(done.window!!.decorView).filterIsInstance<android.widget.Button>().first().performClick()
        assertEquals(LoginActivity::class.java, driver.awaitNext(screen)!!.javaClass)
        assertTrue(screen.isFinishing)
        assertFalse(((driver.app as com.lorvonix.DaltaRixDriverApp).generatedComponent() as app.di2.AppComponent).driverSessionManager.get().isAuthenticated())
    }

    /** Change password with a wrong current password: the stand-in refuses it, and the stored session stays. */
    @Test
    fun changePasswordRefusedKeepsTheStoredSession() {
        changePassword("secrets", "Sec12345")
        assertTrue(backend.requests().toString(), "PUT auth/change-password" in backend.requests())
        val store = ((driver.app as com.lorvonix.DaltaRixDriverApp).generatedComponent() as app.di2.AppComponent).localStorage.get()
        assertFalse(store.getAccessToken().isNullOrEmpty())
    }

    @Test
    fun changePasswordToTheSamePasswordShowsItsMessageAndSendsNothing() {
        changePassword(DriverBackend.DEFAULT_PASSWORD, DriverBackend.DEFAULT_PASSWORD)
        assertEquals("O my Account same as old password", driver.dialogTexts().first())
        assertFalse(backend.requests().any { it.contains("change-password") })
    }
    /** Menu tab -> its first card ("My account"): the account menu opens under the menu tab and shows its four rows. */
    @Test
    fun accountMenuOpensFromTheMenuTab() {
        val (main, menu) = menuTab()
        driver.views(menu.requireView()).filterIsInstance<com.lorvonix.widget.button.ImageCardButton>().first()
            .let { card -> driver.views(card).first { it !== card && it.hasOnClickListeners() } }.performClick()
        driver.waitUntil(2000) { fragments(main).any { it is app.accountmenu.AccountMenuFragment } }
        val account = fragments(main).filterIsInstance<app.accountmenu.AccountMenuFragment>().single()
        val rows = driver.views(account.requireView()).filterIsInstance<com.lorvonix.widget.button.ArrowCardButton>()
        assertEquals(4, rows.count { it.visibility == android.view.View.VISIBLE })
    }

    /** Communication permissions (deep link "communication"): toggling e-mail sends the choice to the stand-in and shows it on the e-mail switch. */
    @Test
    fun communicationPermissionToggleReachesTheBackend() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val screen = driver.open(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/communication"))
            .setClassName(main.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
        driver.waitUntil(2000) { "GET profile/communication-permissions" in backend.requests() }
        val form = fragments(screen).filterIsInstance<app.ui.base2.CommunicationPrefsFragment>().single().binding as app.binding.CommunicationPrefsBinding
        form.emailSwitch.performClick()
        driver.waitUntil(3000) { backend.requests().any { !it.startsWith("GET") && it.contains("communication-permissions") } }
        assertTrue(backend.requests().toString(), backend.requests().any { (it.startsWith("PUT") || it.startsWith("POST")) && it.endsWith("profile/communication-permissions") })
        driver.waitUntil(2000) { false }
        // The e-mail switch shows the e-mail choice, the SMS switch the SMS one.
        assertEquals(listOf(true, false), listOf(form.emailSwitch.isChecked, form.smsSwitch.isChecked))
    }
    /** Profile (deep link "profile", as the account menu opens it): the stand-in's profile fills the form; a wrong field shows its error. */
    @Test
    @Config(qualifiers = "h900dp")
    fun profileShowsTheDriverFromTheBackend() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val screen = driver.open(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/profile"))
            .setClassName(main.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
        driver.waitUntil(3000) { "GET profile" in backend.requests() }
        driver.waitUntil(1000) { false }
        val form = fragments(screen).filterIsInstance<app.hilt.ProfileFragment>().single().binding
        assertTrue(driver.texts(screen).toString(), "driver@example.com" in driver.texts(screen))
        assertEquals(listOf("Deniz", "Driver"), listOf(form.nameVE, form.surnameVE).map { it.binding.input.text.toString() })
        assertTrue(driver.texts(screen).toString(), "Profile" in driver.texts(screen) && "Observable" !in driver.texts(screen))
        driver.png(screen, "profile")
        // Edit -> a phone number too short -> save: the field shows its error inline and nothing is sent.
        form.btnCancel.performClick()
        driver.settle()
        val phone = form.phoneVE.binding.input.text.toString()
        form.phoneVE.binding.input.setText("12")
        driver.settle()
        form.btnSave.performClick()
        val error = form.phoneVE.binding.errorText
        driver.waitUntil(2000) { error.text.isNotEmpty() }
        driver.png(screen, "profile-error")
        assertEquals(listOf(true, "Phone length"), listOf(error.isShown, error.text.toString()))
        assertFalse(backend.requests().toString(), "PUT profile" in backend.requests())
        // The phone back, a new e-mail, save: the rest goes back as it came (the birth date as the app reads it) and the update is confirmed.
        form.phoneVE.binding.input.setText(phone)
        form.email.setText("deniz@example.com")
        driver.settle()
        form.btnSave.performClick()
        val done = driver.app.getString(com.lorvonix.R.string.update_success_title)
        assertTrue(driver.waitUntil { "PUT profile" in backend.requests() && done in driver.dialogTexts() })
        // The toolbar's back: nothing is left under the profile, so its screen closes (the account menu shows again).
        screen.findViewById<android.view.View>(com.lorvonix.R.id.btnToolbarBack)!!.performClick()
        driver.settle()
        assertTrue(screen.isFinishing)
    }

    /** The camera allowed, and the identity service stand-in as the SDK reaches it (the selfie code in its config, its token at the backend). */
    private fun selfieSdk(): amaniserver.AmaniServer = run {
        driver.cameraX()
        // The backend hands out the identity service stand-in's token; its TLS certificate is the pinned one.
        val amani = amani.AmaniJobsTest.server.addDocumentType("XXX_SE_0", "Reference selfie") // the app's selfie code in the company's config
        backend.amaniTokens = java.util.function.Function { id -> amani.customerToken(id) }
        val app = driver.app
        ai.amani.sdk.Amani.setSSLPinning(object : android.content.ContextWrapper(app) {
            override fun getResources() = object : android.content.res.Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun openRawResource(id: Int): java.io.InputStream = java.io.ByteArrayInputStream(amani.certificate())
            }
        }, 0x7f130001)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        amani
    }

    /**
     * After [start], the selfie step started the SDK's selfie screen after its login with the backend's token; it then binds
     * the front camera, which the JVM lacks (at once when an earlier test of this JVM left the SDK logged in).
     */
    private fun assertSelfieCamera(screen: Activity, amani: amaniserver.AmaniServer, start: () -> Unit) {
        val error = runCatching {
            start()
            driver.waitUntil { fragments(screen).any { it is ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag } || screen.isFinishing }
            driver.waitUntil(2000) { false }
        }.exceptionOrNull()
        assertTrue(fragments(screen).toString(), fragments(screen).any { it is ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag })
        assertEquals(listOf("customer", "company/7/app_configs"), amani.calls.map { it.path }.take(2))
        assertEquals(error.toString(), true, error?.message?.startsWith("No available camera"))
    }

    /** Logs in and taps the home tab's availability switch: the driver asks to go online. */
    private fun goOnlineFromHome(): Activity {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val home = driver.waitFor { fragments(main).filterIsInstance<app.home.viewmodel.HomeFragment>().singleOrNull() }
        driver.pass(2000)
        (home.binding as app.binding.HomeBinding).availabilitySwitch.findViewById<android.view.View>(com.lorvonix.R.id.primaryText)!!.performClick()
        return main
    }

    /**
     * Verify profile from the home tab: going online refused with reference_photo_required -> the flow is decided
     * (PUT bio-verification/seen, GET reference-photo: none on file) -> VerifyProfileActivity with ADD_REFERENCE_PHOTO,
     * which goes straight to the selfie step and hands the camera to the identity SDK's selfie screen.
     */
    @Test
    fun goingOnlineWithoutAReferencePhotoOpensTheSelfieStep() {
        backend.askReferencePhoto()
        val amani = selfieSdk()
        val main = goOnlineFromHome()
        driver.waitUntil { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null }
        val started = org.robolectric.Robolectric.buildActivity(com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity::class.java,
            org.robolectric.Shadows.shadowOf(main).nextStartedActivity)
        val screen = started.get()
        assertTrue(backend.requests().toString(), backend.requests().containsAll(listOf("POST driver/available",
            "PUT profile/bio-verification/seen", "GET profile/bio-verification/reference-photo")))
        assertEquals(-1, backend.availability())
        assertEquals(ui.injection.UiState.ADD_REFERENCE_PHOTO, screen.intent.getSerializableExtra("argVerificationFlowType"))
        assertSelfieCamera(screen, amani) { started.setup() }
        assertTrue(fragments(screen).any { it is com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment })
    }

    /**
     * Verify profile, BIO_VERIFICATION: going online refused with reference_photo_required while a photo is on file ->
     * the flow is decided (PUT seen, GET reference-photo: on file) -> VerifyProfileActivity on its intro, which shows
     * the options' bio verification page -> its button -> the selfie step and the SDK's selfie screen.
     */
    @Test
    fun goingOnlineWithAReferencePhotoOpensTheIntroWhoseButtonStartsTheSelfieStep() {
        backend.askBioVerification()
        val amani = selfieSdk()
        val main = goOnlineFromHome()
        val screen = driver.awaitNext(main)!!
        assertTrue(backend.requests().toString(), backend.requests().containsAll(listOf("PUT profile/bio-verification/seen", "GET profile/bio-verification/reference-photo")))
        assertEquals(ui.injection.UiState.BIO_VERIFICATION, screen.intent.getSerializableExtra("argVerificationFlowType"))
        val intro = fragments(screen).filterIsInstance<com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment>().single()
        driver.pass(1500) // the texts post and the intro's button takes taps a second apart
        assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf("Face verification", "We match your selfie with your reference photo.", "Look at the camera")))
        assertSelfieCamera(screen, amani) { intro.binding.confirmButton.performClick() }
        assertTrue(fragments(screen).toString(), fragments(screen).any { it is com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment })
    }
}
