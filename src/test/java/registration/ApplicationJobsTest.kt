package registration

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.agreement.AgreementWebViewFragment
import app.endpoints.EndpointConfig
import app.onboarding.ApplyOnboardingFragment
import app.ui.fragment.ContactInfoFragment
import app.vehicleinfo.ui.VehicleInfoFragment
import app.paymentchannel.PaymentChannelFragment
import app.document.DocumentListFragment
import otpvalidation.OtpValidationFragment
import org.robolectric.shadows.ShadowDialog
import backend.DriverBackend
import com.lorvonix.ui.login.LoginActivity
import com.lorvonix.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppDriver

/**
 * Section B: a candidate opens the app with the remote-signup link; the splash hands the link to the login
 * screen, which opens the application form. Everything below answers from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun phoneAndConsentStartTheApplicationAndTheFirstStepIsTheContactForm() {
        val login = openApplication()
        val apply = login.fragment<ApplyOnboardingFragment>()
        apply.binding.inputEdit.setText("5551234567")
        apply.binding.actionButton.performClick()

        val agreement = driver.waitFor { login.fragmentOrNull<AgreementWebViewFragment>() }
        assertEquals(backend.url() + "legal/terms", shadowOf(agreement.webView).lastLoadedUrl)
        assertTrue(backend.requests().containsAll(listOf("POST auth/candidate/login", "POST profile/candidate")))

        agreement.binding.noButton.performClick()
        driver.waitFor { login.fragmentOrNull<ContactInfoFragment>() }
        assertTrue("POST profile/candidate/accept-terms" in backend.requests())
    }

    @Test
    fun contactFormSavesNameEmailAndRegionAndOpensTheVehicleForm() {
        val login = openApplication()
        acceptTerms(login)
        val contact = driver.waitFor { login.fragmentOrNull<ContactInfoFragment>() }
        fillContact(login, contact)
        val vehicle = driver.waitFor { login.fragmentOrNull<VehicleInfoFragment>() }
        assertTrue("PUT profile/candidate" in backend.requests())
        assertEquals(listOf("Ayse", "Demir", "Istanbul"), listOf(backend.candidateField("info", "name"), backend.candidateField("info", "surname"), backend.candidateField("info", "region")))
        assertTrue(vehicle.isResumed)
    }

    @Test
    fun vehicleBrandModelAndPlateAreSavedAndThePaymentAccountStepFollows() {
        val login = openApplication()
        acceptTerms(login)
        fillContact(login, driver.waitFor { login.fragmentOrNull<ContactInfoFragment>() })
        fillVehicle(login, driver.waitFor { login.fragmentOrNull<VehicleInfoFragment>() })
        val payment = driver.waitFor { login.fragmentOrNull<PaymentChannelFragment>() }
        assertEquals(listOf("Toyota", "Corolla", "34ABC123", "2020"),
            listOf("brand", "model", "plate", "year").map { backend.candidateField("vehicle", it) })
        assertTrue(payment.isResumed)
    }

    @Test
    fun paymentAccountChannelIsSavedThenTheDocumentsAreListedAndCompletingWithoutThemIsRefused() {
        val login = openApplication()
        acceptTerms(login)
        fillContact(login, driver.waitFor { login.fragmentOrNull<ContactInfoFragment>() })
        fillVehicle(login, driver.waitFor { login.fragmentOrNull<VehicleInfoFragment>() })
        val payment = driver.waitFor { login.fragmentOrNull<PaymentChannelFragment>() }
        driver.waitUntil { payment.binding.recyclerList.childCount > 0 }
        assertEquals(listOf("Bank account"), views(payment.binding.recyclerList).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.filter { it.isNotBlank() })
        payment.binding.recyclerList.getChildAt(0).performClick()
        driver.settle()
        payment.binding.nextButton.performClick()

        val documents = driver.waitFor { login.fragmentOrNull<DocumentListFragment>() }
        assertEquals(listOf("BANK_ACCOUNT", "BANK"), listOf("type", "provider").map { backend.candidateField("payment", it) })
        driver.waitUntil { documents.binding.recyclerView.childCount > 0 }
        assertTrue(driver.texts(login).containsAll(listOf("license", "Upload your license.")))

        documents.binding.button.performClick() // nothing uploaded yet: the stand-in refuses, the app says so and stays
        val alert = driver.waitFor { login.supportFragmentManager.findFragmentByTag("DEFAULT_ALERT_TAG") as? androidx.fragment.app.DialogFragment }
        val said = views(alert.dialog!!.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(said.toString(), "Some documents are missing." in said)
        assertTrue("POST profile/candidate/complete" in backend.requests())
        assertTrue(documents.isResumed)
    }

    @Test
    fun phoneWithoutACandidateSessionIsSentAnOtpWhichTheCodeScreenVerifies() {
        val login = openApplication()
        val apply = login.fragment<ApplyOnboardingFragment>()
        apply.binding.inputEdit.setText("5551234567")
        apply.binding.inputEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) // the keyboard's done: resume an application
        val otp = driver.waitFor { login.fragmentOrNull<OtpValidationFragment>() }
        assertTrue("POST auth/candidate/send-otp" in backend.requests())
        assertTrue("Otp page message: 5551234567" in driver.texts(login))

        val boxes = views(otp.binding.otpCodeIndexLayout).filterIsInstance<EditText>()
        backend.lastOtp().forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        otp.binding.validateOtpButton.performClick()
        // The code typed in the six boxes is the one the stand-in sent, so it verifies it (a wrong code answers 400).
        assertTrue(driver.waitUntil { "POST auth/candidate/verify-otp" in backend.requests() })
    }

    // ------------------------------------------------------------------ helpers

    private fun fillContact(login: FragmentActivity, contact: ContactInfoFragment) {
        contact.binding.emailInput.setText("Ayse")       // first name
        contact.binding.addressInput.setText("Demir")    // last name
        contact.binding.nameInput.setText("ayse@example.com")
        driver.waitUntil { contact.viewModel.regionSet.isNotEmpty() && "GET profile/candidate" in backend.requests() }
        driver.waitUntil(500) { false } // the saved (empty) profile fills the form first
        contact.binding.regionTextInput.performClick()
        pick("Istanbul")
        contact.binding.nextButton.performClick()
    }

    private fun fillVehicle(login: FragmentActivity, vehicle: VehicleInfoFragment) {
        driver.waitUntil { vehicle.viewModel.brandList.isNotEmpty() }
        vehicle.binding.vehicleBrandInputLayout.performClick()
        pick("Toyota")
        driver.waitUntil { views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().any { it.text == "Corolla" } }
        pick("Corolla") // the brand's models open by themselves
        vehicle.binding.secondInput.setText("2020")  // year
        vehicle.binding.fourthInput.setText("34ABC123") // plate
        vehicle.binding.nextButton.performClick()
    }

    /** Taps the option labelled [label] (or the first one) on the bottom sheet shown last. */
    private fun pick(label: String?) {
        driver.settle()
        val buttons = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
        println("SHEET " + buttons.map { it.text })
        (if (label == null) buttons.first() else buttons.first { it.text == label }).performClick()
        driver.settle()
    }

    /** The phone, then the consent page's accept: the application's first step opens. */
    private fun acceptTerms(login: FragmentActivity) {
        val apply = login.fragment<ApplyOnboardingFragment>()
        apply.binding.inputEdit.setText("5551234567")
        apply.binding.actionButton.performClick()
        driver.waitFor { login.fragmentOrNull<AgreementWebViewFragment>() }.binding.noButton.performClick()
    }

    /** Points the app at the stand-in through the endpoint form, then opens the splash with the remote-signup link. */
    private fun openApplication(): FragmentActivity {
        online()
        val form = driver.next(driver.launch())!!
        val views = views(form)
        views.filterIsInstance<RadioButton>().forEach { it.isChecked = true }
        views.filterIsInstance<EditText>().forEach { it.setText(backend.url()) }
        driver.settle()
        views.filterIsInstance<Button>().first { it !is RadioButton }.performClick()
        driver.settle()
        shadowOf(driver.app).clearNextStartedActivities() // the form's own restart, replaced by the link's
        val splash = driver.open(Intent(driver.app, SplashActivity::class.java).setData(Uri.parse("sampleapp-driver://app/remote-signup")))
        val login = driver.waitFor { driver.next(splash) } as FragmentActivity
        assertTrue("$login", login is LoginActivity)
        return login
    }

    /** The device's side: a connected network, the permissions granted, and Firebase's components registered. */
    private fun online() {
        listOf(EndpointConfig.apiUrl, EndpointConfig.socketUrl, EndpointConfig.grpcUrl).forEach { it.set(null) } // a fresh install
        val app = driver.app
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).addOrUpdateService(android.content.pm.ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"; packageName = app.packageName
            metaData = android.os.Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app, com.google.firebase.FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("driver-test").setApiKey("test").build())
    }

    private fun <T : Any> AppDriver.waitFor(millis: Long = 10_000, find: () -> T?): T {
        var found: T? = null
        waitUntil(millis) { found = find(); found != null }
        return found ?: throw AssertionError("not shown in time; stand-in saw ${backend.requests()}")
    }

    private inline fun <reified T : Fragment> FragmentActivity.fragmentOrNull(): T? = all(supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isResumed }
    private inline fun <reified T : Fragment> FragmentActivity.fragment(): T = fragmentOrNull<T>()!!
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun views(activity: Activity): List<View> = views(activity.window.decorView)
    private fun views(root: View): List<View> = mutableListOf<View>().also { collect(root, it) }
    private fun collect(view: View, into: MutableList<View>) {
        into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
