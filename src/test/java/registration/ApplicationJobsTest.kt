package registration

import android.app.Activity
import ai.amani.sdk.Amani
import amaniserver.AmaniServer
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import app.callbacks2.DocumentInfoFragment
import app.trip4.DocumentUploadFragment
import app.documentpreview.DocumentPreviewFragment
import ai.amani.sdk.modules.document.view.DocumentFragment
import ai.amani.sdk.modules.document_capture.view.SydeVioFrag
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieImageSaveCallback
import networkmanager.common.network.NetworkManagerClient
import org.junit.Before
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import java.io.ByteArrayInputStream
import java.io.InputStream
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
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
import app.ui.applicationstatus.ApplicationStatusFragment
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
import org.robolectric.annotation.Config
import start.FramedPreview
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppDriver
import start.waitFor

/**
 * A candidate opens the app with the remote-signup link; the splash hands the link to the login
 * screen, which opens the application form. Everything below answers from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationJobsTest {
    private val backend = DriverBackend().apply { amaniTokens = java.util.function.Function { id -> amani.customerToken(id) }; start() }
    private val driver = AppDriver(backend)

    companion object {
        /** The identity service the document screens log in and upload to; the SDK keeps its address in statics. */
        val amani: AmaniServer by lazy { AmaniServer().addDocumentType("license", "Licence").addDocumentType("id-card", "Identity card")
            .addDocumentType("selfie", "Selfie").addDocumentType("registration", "Registration").addDocumentType("criminal-record", "Criminal record").start().also { NetworkManagerClient.baseUrlSetting = it.url() } }
    }

    /** The app ships the identity service's certificate pinned (a raw resource): here the stand-in's. */
    @Before
    fun identityService() {
        val app = driver.app
        Amani.setSSLPinning(object : ContextWrapper(app) {
            override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun openRawResource(id: Int): InputStream = if (id == PIN) ByteArrayInputStream(amani.certificate()) else super.openRawResource(id)
            }
        }, PIN)
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY)
        shadowOf(app.contentResolver).registerInputStreamSupplier(Gallery.photo) { ByteArrayInputStream(jpeg) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(Gallery.unknown) { ByteArrayInputStream(jpeg) }
    }

    private val jpeg by lazy { java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray() }

    /** The gallery's side of a picked photo: a content URI of a JPEG (its bytes registered in [identityService]). */
    class Gallery : android.content.ContentProvider() {
        companion object {
            const val AUTHORITY = "registration.gallery"
            val photo: Uri = Uri.parse("content://$AUTHORITY/licence.jpg")
            val unknown: Uri = Uri.parse("content://$AUTHORITY/licence")
        }
        override fun onCreate() = true
        override fun getType(uri: Uri) = if (uri == photo) "image/jpeg" else null
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun insert(uri: Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @After
    fun stop() {
        backend.stop()
        io.reactivex.plugins.RxJavaPlugins.reset()
    }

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
        driver.waitUntil { contact.viewModel.regionSet.isNotEmpty() && "GET profile/candidate" in backend.requests() }
        driver.waitUntil(1000) { false } // the saved (empty) profile fills the form first
        contact.binding.nextButton.performClick() // nothing typed: the first name's error shows under its field
        driver.settle()
        assertTrue(driver.texts(login).toString(), "First name error" in driver.texts(login))
        Thread.sleep(1100) // the Save button drops a tap within a second (wall clock) of the last
        contact.binding.emailInput.setText("Ayse")
        contact.binding.addressInput.setText("Demir")
        contact.binding.nextButton.performClick() // no region picked: the region's error shows
        driver.settle()
        driver.png(login, "contact-region-error")
        assertTrue(driver.texts(login).toString(), "Region error" in driver.texts(login))
        Thread.sleep(1100)
        fillContact(login, contact)
        val vehicle = driver.waitFor { login.fragmentOrNull<VehicleInfoFragment>() }
        assertTrue("PUT profile/candidate" in backend.requests())
        assertEquals(listOf("Ayse", "Demir", "Istanbul"), listOf(backend.candidateField("info", "name"), backend.candidateField("info", "surname"), backend.candidateField("info", "region")))
        assertTrue(vehicle.isResumed)
    }

    @Test
    fun vehicleBrandModelAndPlateAreSavedAndThePaymentAccountStepFollows() {
        val payment = paymentStep().second
        assertEquals(listOf("Toyota", "Corolla", "34ABC123", "2020"),
            listOf("brand", "model", "plate", "year").map { backend.candidateField("vehicle", it) })
        assertTrue(payment.isResumed)
    }

    /** Back on the saved vehicle form: its plate fills the field and no sheet opens by itself. */
    @Test
    fun theSavedVehicleFormOpensNoSheetByItself() {
        val login = paymentStep().first
        login.onBackPressedDispatcher.onBackPressed()
        val vehicle = driver.waitFor { login.fragmentOrNull<VehicleInfoFragment>() }
        assertTrue(driver.waitUntil { vehicle.binding.fourthInput.text.toString() == "34ABC123" })
        driver.waitUntil(1000) { false }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun paymentAccountChannelIsSavedThenTheDocumentsAreListedAndCompletingWithoutThemIsRefused() {
        val (login, payment) = paymentStep()
        driver.waitUntil { payment.binding.recyclerList.childCount > 0 }
        assertEquals(listOf("Bank account"), driver.views(payment.binding.recyclerList).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.filter { it.isNotBlank() })
        payment.binding.nextButton.performClick() // no channel chosen: the notice, nothing sent
        assertTrue(driver.waitUntil { "Order list select channel" in alertTexts(login) })
        assertTrue(backend.requests().none { it.startsWith("PUT profile/candidate/payment") })
        (login.supportFragmentManager.findFragmentByTag("DEFAULT_ALERT_TAG") as androidx.fragment.app.DialogFragment).dismiss()
        Thread.sleep(1100) // the Next button drops a tap within a second (wall clock) of the last
        payment.binding.recyclerList.getChildAt(0).performClick()
        driver.settle()
        payment.binding.nextButton.performClick()

        val documents = driver.waitFor { login.fragmentOrNull<DocumentListFragment>() }
        assertEquals(listOf("BANK_ACCOUNT", "BANK"), listOf("type", "provider").map { backend.candidateField("payment", it) })
        driver.waitUntil { documents.binding.recyclerView.childCount > 0 }
        assertTrue(driver.texts(login).containsAll(listOf("license", "Upload your license.")))

        assertFalse(documents.binding.button.isEnabled) // nothing uploaded yet: the application cannot be completed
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

        val boxes = driver.views(otp.binding.otpCodeIndexLayout).filterIsInstance<EditText>()
        backend.lastOtp().forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        otp.binding.validateOtpButton.performClick()
        // The code typed in the six boxes is the one the stand-in sent, so it verifies it (a wrong code answers 400).
        assertTrue(driver.waitUntil { "POST auth/candidate/verify-otp" in backend.requests() })
        // Verified: the code screen closes and the application form carries on with the candidate's login.
        driver.waitFor { login.fragmentOrNull<AgreementWebViewFragment>() }
        assertEquals(null, login.fragmentOrNull<OtpValidationFragment>())
        assertTrue("POST auth/candidate/login" in backend.requests())
    }

    @Test
    fun anAppliedCandidateSeesItsApplicationStatusAndItsButtonLeavesToAFreshLoginScreen() {
        backend.candidateApplied()
        val login = openApplication()
        acceptTerms(login)
        val status = driver.waitFor { login.fragmentOrNull<ApplicationStatusFragment>() }
        driver.waitUntil { status.binding.subtitleText.text.isNotEmpty() }
        assertEquals(listOf("PENDING", "Your application is being reviewed."),
            listOf(status.binding.titleText.text.toString(), status.binding.subtitleText.text.toString()))
        assertTrue("GET profile/candidate/status" in backend.requests())

        status.binding.goBackButton.performClick()
        val next = driver.waitFor { driver.next(login) }
        assertTrue("$next", next is LoginActivity && next !== login)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aDocumentPickedFromTheGalleryIsUploadedToTheIdentityServiceAndMarkedSent() {
        val (login, info) = openDocument("license")
        pick("Choose a file")
        val request = driver.waitFor { shadowOf(login).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Gallery.photo))

        driver.waitFor { login.fragmentOrNull<DocumentUploadFragment>() }
        driver.waitUntil { "POST profile/candidate/docs/license" in backend.requests() }
        // The picked file went up under the document's code, its MIME subtype as its type (data:jpeg;base64,<JPEG>).
        assertEquals("license" to "data:jpeg;base64,/9j/", amani.uploads.last().let { it.type to it.pages.single().take(21) })
        assertTrue(backend.requests().toString(), "POST profile/candidate/docs/license" in backend.requests())
        driver.waitFor(5_000) { login.fragmentOrNull<DocumentListFragment>() } // the upload screen goes back to the list
        assertFalse(info.isResumed)
    }

    @Test
    @Config(shadows = [FramedPreview::class], instrumentedPackages = [FramedPreview.PACKAGE])
    fun aDocumentScannedWithTheCameraIsPreviewedThenUploaded() {
        val (login, info) = openDocument("license")
        pick("Scan with the camera") // the camera permission is still being asked: the JVM has no CameraX device to start
        val camera = driver.waitFor { login.fragmentOrNull<DocumentFragment>() }
        val views = camera.getMBinding()
        driver.png(login, "document-camera")
        assertShown(views.manualCaptureBttn)
        views.manualCaptureBttn.performClick()
        // The frame the camera froze (CameraX gives none on the JVM): a page, which the crop view cuts.
        views.polygonView.setImageBitmap(Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) })
        driver.settle()
        driver.png(login, "document-crop")
        // Try again and Confirm show on their own buttons below the cropped image, not over it.
        for (label in listOf(views.tryAgain, views.confirm)) {
            assertShown(label)
            assertFalse(android.graphics.Rect.intersects(bounds(label), bounds(views.polygonView)))
        }
        views.confirm.performClick()

        val preview = driver.waitFor { info.childFragmentManager.fragments.filterIsInstance<DocumentPreviewFragment>().firstOrNull { it.isResumed } }
        assertFalse(camera.isAdded)
        driver.png(login, "document-preview")
        // The preview lies over the document's own screen and its button: one upload button shows.
        val container = preview.requireView().parent as View
        assertTrue(bounds(container).contains(bounds(info.binding.addDocumentButton)) && container.z > info.binding.addDocumentButton.z)
        val upload = driver.views(preview.requireView()).filterIsInstance<Button>().single { it.isShown }
        assertEquals(login.getString(com.lorvonix.R.string.ac_upload), upload.text.toString()) // a two-sided document goes on to its upload
        upload.performClick()
        driver.waitFor { login.fragmentOrNull<DocumentUploadFragment>() }
        driver.waitUntil { "POST profile/candidate/docs/license" in backend.requests() }
        assertEquals("license" to 1, amani.uploads.last().let { it.type to it.pages.size })
        assertTrue(backend.requests().toString(), "POST profile/candidate/docs/license" in backend.requests())
    }

    /** The camera screen lies over the document's own: its root takes the touches (they fell through to the screen beneath). */
    @Test
    fun theCameraScreenTakesTheTouchesOverTheDocumentScreen() {
        val (login, _) = openDocument("license")
        pick("Scan with the camera")
        assertTrue(driver.waitFor { login.fragmentOrNull<DocumentFragment>() }.requireView().isClickable)
    }

    /** [view] shows on screen with a size (a control the driver can see and tap). */
    private fun assertShown(view: View) = assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)

    private fun bounds(view: View) = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }

    /**
     * The whole application: each document added its own way (the papers picked as files; the ID card and the selfie
     * through the SDK's captures, previewed then uploaded), then completed: the status screen.
     */
    @Test
    fun everyDocumentUploadedCompletesTheApplicationAndItsStatusShows() {
        val login = documentList()
        for (code in listOf("license", "registration", "criminal-record")) {
            tapDocument(login, code)
            waysSheet()
            pick("Choose a file")
            shadowOf(login).receiveResult(driver.waitFor { shadowOf(login).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent().setData(Gallery.photo))
            uploaded(login, code)
        }
        // The document window's generic detector is a TFLite model file that the project lacks (and the identity
        // service serves no cascade XML): its load fails in the SDK's Rx callback, which would end the test's thread.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { println("SDK error: $it") }
        var info = tapDocument(login, "id-card")
        val card = driver.waitFor { login.fragmentOrNull<SydeVioFrag>() }
        driver.pass(30_000) // the manual capture button shows after its time-out
        card.currentFrame = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) } // the camera's frame
        card.binding.manualCropper.also { assertShown(it) }.performClick()
        previewUpload(info)
        uploaded(login, "id-card")
        driver.cameraX()
        info = tapDocument(login, "selfie")
        // The selfie screen binds the front camera (on start and once allowed), which the JVM lacks: CameraX throws on the main thread.
        val thrown = generateSequence { runCatching { driver.waitUntil { login.fragmentOrNull<SelfieCaptureFrag>() != null }; driver.waitUntil(1000) { false } }.exceptionOrNull() }.take(3).toList()
        assertTrue("$thrown", thrown.isNotEmpty() && thrown.all { it.message.orEmpty().startsWith("No available camera") })
        val selfie = login.fragment<SelfieCaptureFrag>()
        assertShown(selfie.binding.btnCapture)
        // The camera: CameraX writes the picture to the fragment's file and reports it saved.
        val file = java.io.File.createTempFile("prefix", ".extension", login.cacheDir).apply { writeBytes(jpeg) }
        SelfieImageSaveCallback(selfie, file).onImageSaved(androidx.camera.core.ImageCapture.OutputFileResults(Uri.fromFile(file)))
        previewUpload(info)
        uploaded(login, "selfie")
        assertEquals(listOf("license", "registration", "criminal-record", "id-card", "selfie"), amani.uploads.takeLast(5).map { it.type })

        login.fragment<DocumentListFragment>().binding.button.also { assertTrue(it.isShown && it.isEnabled) }.performClick()
        val status = driver.waitFor { login.fragmentOrNull<ApplicationStatusFragment>() }
        driver.waitUntil { status.binding.subtitleText.text.isNotEmpty() }
        assertEquals("PENDING", status.binding.titleText.text.toString())
    }

    /** On a document's screen, its capture previewed: the preview's one button (Upload) tapped. */
    private fun previewUpload(info: DocumentInfoFragment) {
        val preview = driver.waitFor { info.childFragmentManager.fragments.filterIsInstance<DocumentPreviewFragment>().firstOrNull { it.isResumed } }
        driver.views(preview.requireView()).filterIsInstance<Button>().single { it.isShown }.performClick()
    }

    /** The document [code] sent and the upload screen gone back to the list. */
    private fun uploaded(login: FragmentActivity, code: String) {
        driver.waitUntil { "POST profile/candidate/docs/$code" in backend.requests() }
        assertTrue(backend.requests().toString(), driver.waitUntil { login.fragmentOrNull<DocumentUploadFragment>() == null && login.fragmentOrNull<DocumentInfoFragment>() == null })
    }

    @Test
    fun aWrongOtpCodeIsRefusedAndTheCodeScreenStaysOpen() {
        val login = openApplication()
        val apply = login.fragment<ApplyOnboardingFragment>()
        apply.binding.inputEdit.setText("5551234567")
        apply.binding.inputEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        val otp = driver.waitFor { login.fragmentOrNull<OtpValidationFragment>() }

        val wrong = if (backend.lastOtp() == "000000") "111111" else "000000"
        val boxes = driver.views(otp.binding.otpCodeIndexLayout).filterIsInstance<EditText>()
        wrong.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        otp.binding.validateOtpButton.performClick()
        driver.waitUntil { "The code is wrong." in alertTexts(login) } // the stand-in's refusal, shown as it came
        assertTrue(alertTexts(login).toString(), "The code is wrong." in alertTexts(login))
        assertTrue(otp.isAdded)
        assertFalse("POST auth/candidate/login" in backend.requests())
    }

    @Test
    fun aPickedFileOfNoKnownTypeIsNotUploadedAndTheUploadScreenSaysItFailed() {
        val (login, _) = openDocument("license")
        val sent = amani.uploads.size
        pick("Choose a file")
        val request = driver.waitFor { shadowOf(login).nextStartedActivityForResult }
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Gallery.unknown))
        val upload = driver.waitFor { login.fragmentOrNull<DocumentUploadFragment>() }
        val failed = login.getString(com.lorvonix.R.string.upload_document_failed)
        driver.waitUntil { driver.views(upload.requireView()).any { it is android.widget.TextView && it.text.toString() == failed } }
        assertTrue(driver.views(upload.requireView()).any { it is android.widget.TextView && it.text.toString() == failed })
        assertFalse("POST profile/candidate/docs/license" in backend.requests())
        assertEquals(sent, amani.uploads.size) // nothing went to the identity service either
    }

    // ------------------------------------------------------------------ helpers

    /** The texts of the alert the app shows (its DEFAULT_ALERT_TAG dialog), or none. */
    private fun alertTexts(login: FragmentActivity): List<String> =
        (login.supportFragmentManager.findFragmentByTag("DEFAULT_ALERT_TAG") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView
            ?.let { driver.views(it).filterIsInstance<android.widget.TextView>().map { t -> t.text.toString() } }.orEmpty() + driver.dialogTexts()

    /** The application filled up to its payment-account step (terms, contact and vehicle forms): the screen and the step. */
    private fun paymentStep(): Pair<FragmentActivity, PaymentChannelFragment> {
        val login = openApplication()
        acceptTerms(login)
        fillContact(login, driver.waitFor { login.fragmentOrNull<ContactInfoFragment>() })
        fillVehicle(login, driver.waitFor { login.fragmentOrNull<VehicleInfoFragment>() })
        return login to driver.waitFor { login.fragmentOrNull<PaymentChannelFragment>() }
    }

    /** The application filled up to its documents, then the row of [code] tapped: its detail screen with the ways to add it. */
    private fun openDocument(code: String): Pair<FragmentActivity, DocumentInfoFragment> {
        val (login, info) = documentRow(code)
        waysSheet()
        return login to info
    }

    /** The SDK logs in with the backend's token, then the ways to add the document are offered on a sheet. */
    private fun waysSheet() = assertTrue(driver.waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { d -> driver.views(d).any { it is Button && it.text == "Choose a file" } } == true })

    /** The application filled up to its documents, then the row of [code] tapped: its detail screen. */
    private fun documentRow(code: String): Pair<FragmentActivity, DocumentInfoFragment> = documentList().let { it to tapDocument(it, code) }

    /** The application filled up to its documents, the payment account's channel chosen: the documents list opens. */
    private fun documentList(): FragmentActivity {
        val (login, payment) = paymentStep()
        driver.waitUntil { payment.binding.recyclerList.childCount > 0 }
        payment.binding.recyclerList.getChildAt(0).performClick()
        driver.settle()
        payment.binding.nextButton.performClick()
        return login
    }

    /** On the documents list, the row of [code] tapped: its detail screen. */
    private fun tapDocument(login: FragmentActivity, code: String): DocumentInfoFragment {
        val documents = driver.waitFor { login.fragmentOrNull<DocumentListFragment>() }
        driver.waitUntil { documents.binding.recyclerView.childCount > 0 }
        val row = { driver.views(documents.binding.recyclerView).filterIsInstance<android.widget.TextView>().firstOrNull { it.text == code } }
        if (row() == null) documents.binding.recyclerView.run { scrollToPosition(adapter!!.itemCount - 1) }.also { driver.settle() }
        row()!!.let { row ->
            generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        return driver.waitFor { login.fragmentOrNull<DocumentInfoFragment>() }
    }

    private fun fillContact(login: FragmentActivity, contact: ContactInfoFragment) {
        driver.waitUntil { contact.viewModel.regionSet.isNotEmpty() && "GET profile/candidate" in backend.requests() }
        driver.waitUntil(1000) { false } // the saved (empty) profile fills the form first
        contact.binding.emailInput.setText("Ayse")       // first name
        contact.binding.addressInput.setText("Demir")    // last name
        contact.binding.nameInput.setText("ayse@example.com")
        contact.binding.regionTextInput.performClick()
        pick("Istanbul")
        contact.binding.nextButton.performClick()
    }

    private fun fillVehicle(login: FragmentActivity, vehicle: VehicleInfoFragment) {
        driver.waitUntil { vehicle.viewModel.brandList.isNotEmpty() }
        driver.waitUntil(500) { false } // the brands still being listed
        val brands = { driver.views(ShadowDialog.getLatestDialog()?.window?.decorView ?: vehicle.requireView()).any { it is Button && it.text == "Toyota" } }
        repeat(3) { if (!brands()) { ShadowDialog.getLatestDialog()?.dismiss(); vehicle.binding.vehicleBrandInputLayout.performClick(); driver.waitUntil(2000) { brands() } } }
        pick("Toyota")
        driver.waitUntil { driver.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().any { it.text == "Corolla" } }
        pick("Corolla") // the brand's models open by themselves
        vehicle.binding.secondInput.setText("2020")  // year
        vehicle.binding.fourthInput.setText("34ABC123") // plate
        vehicle.binding.nextButton.performClick()
    }

    /** Taps the option labelled [label] (or the first one) on the bottom sheet shown last. */
    private fun pick(label: String?) {
        driver.waitUntil(3000) { ShadowDialog.getLatestDialog()?.window?.decorView
            ?.let { d -> driver.views(d).any { it is Button && (label == null || it.text == label) } } == true }
        val buttons = driver.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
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
        val views = driver.views(form)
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

    private inline fun <reified T : Fragment> FragmentActivity.fragmentOrNull(): T? = all(supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isResumed }
    private inline fun <reified T : Fragment> FragmentActivity.fragment(): T = fragmentOrNull<T>()!!
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private val PIN = 0x7f130001
}
