/*
 * Runs the identity SDK's modules under Robolectric against a local HTTPS test server and checks
 * both the SDK's callbacks and what the server recorded in its calls and uploads. Most tests log
 * in through login(), which first installs certificate pinning from a context whose raw resource
 * yields the server's certificate, then drives one module: document, selfie, ID, signature, NFC,
 * questionnaire, bio login, events or customer info. The companion's lazily started server is
 * shared by every test in the class, and the SDK's base URL is set on first use. waitUntil pumps
 * the main looper so that results posted there reach the test's local variables. The second class
 * uses its own sandbox for the V2 socket and swaps the JVM trust store properties, restoring them
 * at the end.
 */
package amani

import ai.amani.base.util.SessionManager
import ai.amani.sdk.Amani
import amaniserver.AmaniServer
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieImageSaveCallback
import android.graphics.Bitmap
import android.graphics.Color
import app.amani.callbacks.LoginCallbackAdapter
import app.support.CallbackAdapter
import ai.amani.sdk.interfaces.AmaniEventCallBack
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.model.amani_events.error.AmaniError
import ai.amani.sdk.model.amani_events.profile_status.ProfileStatus
import ai.amani.sdk.model.amani_events.steps_result.StepsResult
import ai.amani.sdk.model.customer.CustomerDetailResult
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.modules.signature.interfaces.ISignatureStartCallBack
import ai.amani.sdk.modules.signature.view.SignatureFragment
import android.view.MotionEvent
import android.widget.FrameLayout
import ai.amani.sdk.model.mrz.MRZResult
import ai.amani.sdk.modules.document_capture.view.SydeVioFrag
import ai.amani.sdk.service.upload.ErrorConstants
import ai.amani.sdk.modules.document.interfaces.IDocumentCallBack
import ai.amani.sdk.modules.document.view.DocumentFragment
import ai.amani.sdk.model.questionnaire.QuestionnaireModel
import ai.amani.sdk.interfaces.INfcCallBack
import android.nfc.Tag
import android.content.Intent
import backend.DriverBackend
import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity
import start.AppDriver
import start.CrashlyticsBuildId
import start.FramedPreview
import org.robolectric.annotation.Config
import android.os.Bundle
import ai.amani.sdk.model.questionnaire.SubmitAnswer
import ai.amani.sdk.interfaces.ManualSelfieCaptureObserver
import ai.amani.sdk.interfaces.BioLoginUploadCallBack
import ai.amani.sdk.modules.config.app.AppConfigObserver
import ai.amani.sdk.modules.config.country.CountryListObserver
import datamanager.model.config.ResGetConfig
import datamanager.model.digitalcontract.Country
import java.io.File
import networkmanager.common.network.NetworkManagerClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * The identity SDK's jobs as the app calls them (amani/AmaniClientImpl.kt and the verify-profile screens),
 * against the identity service stand-in (stubs/server/amani) over TLS pinned to its certificate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class AmaniJobsTest {

    /**
     * Shared by all tests of this class within one sandbox, so customers, calls and uploads
     * recorded by the server build up from test to test; checks therefore look at the last
     * matching entry rather than at counts.
     */
    companion object {
        /** One stand-in per sandbox: the SDK keeps its base URL and HTTP client in statics. */
        val server: AmaniServer by lazy {
            // The also block sets NetworkManagerClient.baseUrlSetting before the lazy value is
            // first returned, so the first reference to server also points the SDK at it. The
            // "license" type titled "Licence" is what later tests find by that title in the steps
            // result.
            AmaniServer().addDocumentType("license", "Licence").start().also { NetworkManagerClient.baseUrlSetting = it.url() }
        }
        /**
         * Default id card number for login; the first test checks that the customer the server
         * created carries exactly this value.
         */
        const val CARD = "driver-42"
    }

    /**
     * Each test gets a new instance and so a fresh activity. Camera and fine location are granted
     * through the shadow application so that permission checks in the capture screens pass.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
        // Grants go to the shadow of this activity's application, so they hold for every fragment
        // later attached to this activity.
        shadowOf(it.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The app's crash handler ends the process (a restart); as AppDriver does, an uncaught error is only printed.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /**
     * Polls done about every 25 ms and idles the main looper on each round, until done holds or
     * millis elapse. After the deadline done is checked once more, so a condition met during the
     * last sleep still counts. On timeout it returns false rather than throwing, and callers that
     * ignore the result rely on the following assertion. With done always false and millis 500, it
     * runs about 20 rounds, which some tests use only to let posted work run.
     */
    private fun waitUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Runs everything queued on the main looper, including callbacks that background
            // network threads post there; without it those results would never reach the test.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** A context whose raw resource [id] is the stand-in's certificate, as an app ships its pinned one. */
    private fun pinned(id: Int): Context = object : ContextWrapper(activity) {
        // Only openRawResource is overridden, and only for the given id. Every other id falls
        // through to the activity's real resources. Each call builds a new stream, so repeated
        // reads each get the whole certificate.
        override fun getResources(): Resources = object : Resources(activity.assets, activity.resources.displayMetrics, activity.resources.configuration) {
            override fun openRawResource(rid: Int): InputStream =
                if (rid == id) ByteArrayInputStream(server.certificate()) else super.openRawResource(rid)
        }
    }

    /** Init as VerifyProfileActivity does (pinned first), then the login AmaniClientImpl.initAmani2 starts. */
    private fun login(card: String = CARD): Boolean? {
        // The same id is passed to both the wrapper and setSSLPinning, so when the SDK reads that
        // raw resource it gets the server's certificate. Pinning comes before init, following the
        // order the KDoc describes.
        Amani.setSSLPinning(pinned(0x7f130001), 0x7f130001)
        // Requests still reach the test server, because NetworkManagerClient.baseUrlSetting holds
        // the server's URL. The video call test checks this through the bu parameter.
        Amani.init(activity, "https://tr5.amani.ai/api/v1/")
        var result: Boolean? = null
        // The token comes from the server for this card, as the backend would hand it out. The
        // adapter's value is cast to Boolean, so a non-Boolean value throws inside the callback.
        Amani.sharedInstance().initAmani(activity, card, server.customerToken(card), "tr", LoginCallbackAdapter { result = it as Boolean })
        waitUntil { result != null }
        // The result is null when no callback arrives within the default 20 seconds; tests compare
        // it with true, so a timeout fails there.
        return result
    }

    @Test
    fun initPinsTheCertificateAndLogsInWithTheBackendsToken() {
        // A successful login stores the customer id and token in SessionManager, which the next
        // checks read back.
        assertEquals(true, login())
        val customer = server.customerById(SessionManager.getCustomerId())
        assertEquals(CARD, customer.get("id_card_number").asString)
        // The token the SDK keeps must be the one the server stored for that customer.
        assertEquals(customer.get("token").asString, SessionManager.getToken())
        // customer/detail calls are filtered out because they can interleave with the others.
        // Among the rest, the first two must be customer creation and then company 7's app
        // configs, in that order.
        assertEquals(listOf("customer", "company/7/app_configs"), server.calls.map { it.path }.filter { !it.startsWith("customer/detail") }.take(2))
    }

    /**
     * Writes a 64 by 40 image of one colour as JPEG at quality 90. JPEG data begins with bytes
     * that base64-encode to "/9j/", which the document upload test checks, and 64 is the width the
     * selfie test expects.
     */
    private fun photo(color: Int): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /**
     * Takes the last upload that matches both the logged-in customer and the type, so uploads of
     * other customers or types made by earlier tests do not count; it returns "NOT_UPLOADED" when
     * there is none.
     */
    private fun ruleStatus(type: String): String =
        server.uploads.lastOrNull { it.customerId == SessionManager.getCustomerId() && it.type == type }?.status ?: "NOT_UPLOADED"

    @Test
    fun thePinnedClientRefusesAServerWithAnotherCertificate() {
        assertEquals(true, login())
        // use closes the second server when the block ends, whether or not the assertions pass.
        AmaniServer().start().use { other ->
            // The SDK's own HTTP client, pinned to the service's certificate, against a server holding another one.
            val call = networkmanager.common.network.NetworkManager.okHttpClient.newCall(okhttp3.Request.Builder().url(other.url() + "country").build())
            // The call runs synchronously on the test thread; runCatching keeps the thrown
            // exception for mapping, or null if the request unexpectedly succeeds.
            val failure = runCatching { call.execute() }.exceptionOrNull()
            assertEquals(ErrorConstants.SSL_HANDSHAKE_ERROR, ai.amani.sdk.mapper.AmaniEventMapper.asAmaniError(failure))
            // The second server recorded no request, because the handshake failed before any HTTP
            // request was sent.
            assertTrue(other.calls.isEmpty())
        }
    }

    @Test
    fun aPickedDocumentIsUploadedUnderTheAppsDocumentCode() {
        assertEquals(true, login())
        var sent: Boolean? = null
        // The app's own upload path, which takes raw bytes and a MIME type rather than a captured
        // bitmap.
        AmaniClientImpl().uploadDocumentFile(activity, "license", photo(Color.BLUE), "image/jpeg") { sent = it }
        assertTrue(waitUntil { sent != null })
        assertEquals(true, sent)
        val upload = server.uploads.last()
        assertEquals("license", upload.type)
        // single() also requires exactly one page, sent as a JPEG data URL.
        assertTrue(upload.pages.single().startsWith("data:image/jpeg;base64,/9j/"))
        // The status the server gives the customer's latest "license" upload.
        assertEquals("PROCESSING", ruleStatus("license"))
    }

    @Test
    fun aManualSelfieIsCapturedThenUploaded() {
        assertEquals(true, login())
        var shown: Bitmap? = null
        // The call AmaniClientImpl.startSelfieCapture makes, the app's adapter handing the captured bitmap on.
        val fragment = Amani.sharedInstance().Selfie().start("SE", CallbackAdapter({ b: Bitmap -> shown = b }, 3)) as SelfieCaptureFrag
        // The camera: CameraX writes the picture to the fragment's file and reports it saved.
        val file = File.createTempFile("prefix", ".extension", activity.cacheDir).apply { writeBytes(photo(Color.GRAY)) }
        // Calling onImageSaved directly takes the place of CameraX. The fragment reads the file
        // and hands the bitmap to the adapter synchronously, which is why the next line checks it
        // without waiting.
        SelfieImageSaveCallback(fragment, file).onImageSaved(androidx.camera.core.ImageCapture.OutputFileResults(android.net.Uri.fromFile(file)))
        // Width 64 matches photo(), so the bitmap came from the file written above.
        assertEquals(64, shown!!.width)

        var sent: Boolean? = null
        // No bitmap is passed: uploadSelfie sends what the capture above left with the SDK, so it
        // depends on that capture having run first.
        AmaniClientImpl().uploadSelfie(activity, "SE") { sent = it }
        assertTrue(waitUntil { sent != null })
        assertEquals(true, sent)
        // Selfies are recorded under the "SE" type given to start.
        assertEquals("SE", server.uploads.last().type)
        assertEquals("PROCESSING", ruleStatus("SE"))
    }

    @Test
    fun aFailedSelfieCaptureLetsTheDriverTapCaptureAgain() {
        assertEquals(true, login())
        val fragment = Amani.sharedInstance().Selfie().start("SE", CallbackAdapter({ _: Bitmap -> }, 3)) as SelfieCaptureFrag
        // Opening the screen binds the front camera, which the JVM lacks: CameraX throws on the main thread.
        runCatching { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
        // Each round idles the looper for about half a second; runCatching absorbs CameraX errors
        // rethrown from looper tasks, so the test reaches the failure callback.
        repeat(3) { runCatching { waitUntil(500) { false } } }
        // A capture tapped (the button then takes no tap), and CameraX reports it failed: the camera is closed.
        fragment.binding.btnCapture.isClickable = false
        // The file is never written; only the error path is exercised.
        SelfieImageSaveCallback(fragment, File(activity.cacheDir, "selfie")).onError(
            androidx.camera.core.ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_CAMERA_CLOSED, "Camera is closed.", null))
        assertTrue(fragment.binding.btnCapture.isClickable)
    }

    /**
     * Starts an upload with a callback that records its result and waits for it; it returns null
     * if nothing arrives within 20 seconds.
     */
    private fun upload(start: (IUploadCallBack) -> Unit): Boolean? {
        var sent: Boolean? = null
        start(IUploadCallBack { sent = it })
        waitUntil { sent != null }
        return sent
    }

    @Test
    fun customerDetailsAreUpdatedAndThePhoneConfirmedWithItsOtp() {
        assertEquals(true, login())
        val update = Amani.sharedInstance().CustomerInfo()
        // The named arguments are the fields the detail call below reads back: name, occupation
        // and phone.
        update.setInfo(occupation = "Driver", city = "Istanbul", address = "Moda Cd. 1", phone = "+905551112233", name = "Ahmet Yilmaz")
        assertEquals(true, upload { update.upload(it) })

        var detail: CustomerDetailResult? = null
        // The error argument is ignored, so a failed fetch shows only as waitUntil timing out and
        // detail!! throwing.
        Amani.sharedInstance().CustomerDetail().getCustomerDetail(object : ai.amani.sdk.modules.customer.detail.CustomerDetailObserver {
            override fun result(result: CustomerDetailResult?, error: Throwable?) { detail = result }
        })
        waitUntil { detail != null }
        assertEquals(listOf("Ahmet Yilmaz", "Driver", "+905551112233"), listOf(detail!!.name, detail!!.occupation, detail!!.phone))

        // Asks the server to issue a phone code, which the next line reads back for this customer.
        assertEquals(true, upload { update.sendPhoneOTP(it) })
        val code = server.otp("phone", SessionManager.getCustomerId())
        // A wrong code is reported as false, not thrown, and leaves the phone unverified for the
        // next attempt.
        assertEquals(false, upload { update.submitPhoneOTP("000000x", it) })
        assertEquals(true, upload { update.submitPhoneOTP(code, it) })
        // Only the correct code sets phone_verified on the server's customer record.
        assertEquals(true, server.customerById(SessionManager.getCustomerId()).get("phone_verified").asBoolean)
    }

    @Test
    fun appConfigAndCountriesComeFromTheCompanysService() {
        assertEquals(true, login())
        var fetched: ResGetConfig? = null
        // Both requests start before any waiting, so they run side by side; one waitUntil covers
        // both results.
        Amani.sharedInstance().AppConfig().fetchApplicationConfig(object : AppConfigObserver {
            override fun result(config: ResGetConfig?, errorCode: Int?) { fetched = config }
        })
        var listed: List<Country>? = null
        Amani.sharedInstance().CountryList().getCountryList(object : CountryListObserver {
            override fun result(countries: List<Country>?, error: Throwable?) { listed = countries }
        })
        assertTrue(waitUntil { fetched != null && listed != null })
        assertTrue(fetched!!.stepConfigs.any { it.identifier == "license" })
        // The general config in SessionManager is filled as a side effect of the config fetch,
        // with the value the server serves.
        assertEquals("#20202f", SessionManager.getGeneralConfig().topBarBackground)
        // The names and their order must match the server's list exactly.
        assertEquals(listOf("Türkiye", "Deutschland"), listed!!.map { it.name })
    }

    @Test
    fun aTokenTheServiceDidNotIssueFailsTheLoginWithItsMessage() {
        // The result is not checked here; the call only initialises the SDK and pinning before the
        // listener is set, so events from this login are not collected.
        login()
        val seen = mutableListOf<AmaniError?>()
        var process: String? = null
        AmaniEvent().setListener(object : AmaniEventCallBack {
            override fun stepsResult(result: StepsResult) {}
            override fun profileStatus(status: ProfileStatus) {}
            override fun onError(message: String?, errors: List<AmaniError?>) { process = message; seen += errors }
        })
        // Everything after the last dot is replaced, so the token keeps its earlier segments but
        // its last one no longer matches what the server issued.
        val forged = server.customerToken("other-card").replaceAfterLast('.', "forged")
        var result: Boolean? = null
        Amani.sharedInstance().initAmani(activity, "other-card", forged, "tr", LoginCallbackAdapter { result = it as Boolean })
        // Waits for both the login callback and the error event, which may arrive in either order.
        assertTrue(waitUntil { result != null && seen.isNotEmpty() })
        assertEquals(false, result)
        assertEquals("LOGIN", process)
        // The first error carries the server's 401 code and message.
        assertEquals(listOf(401, "Invalid token."), listOf(seen[0]!!.errorCode, seen[0]!!.errorMessage))
        // The listener lives in a static; clearing it keeps later tests in this sandbox from
        // reaching this object.
        AmaniEvent.event = null
    }

    @Test
    fun aDrawnSignatureIsConfirmedAndUploaded() {
        assertEquals(true, login())
        val signature = Amani.sharedInstance().Signature()
        var confirmed = -1
        // The callback records the count only when a bitmap arrives, so a confirm with nothing
        // drawn leaves confirmed at -1.
        val fragment = signature.start(activity, 1, ISignatureStartCallBack { b, n -> if (b != null) confirmed = n }) as SignatureFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Nothing drawn yet: uploading is refused.
        assertEquals(false, upload { signature.upload(it) })
        // A stroke with the finger, then confirm.
        val pad = fragment.getMBinding().canvasLL.getChildAt(0)
        // A down, a move and an up along y = x / 2: from (10, 5) through (60, 30) to (90, 45),
        // with down and event times 0 and no meta state.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f).forEach { (a, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, x / 2, 0))
        }
        // Confirming produces the bitmap and count 1, one signature as requested by start.
        signature.confirm(activity)
        assertTrue(waitUntil { confirmed == 1 })
        assertEquals(true, upload { signature.upload(it) })
        // The type the server recorded for this signature's upload.
        assertEquals("XXX_SG_0", server.uploads.last().type)
    }

    @Test
    fun theVideoCallOpensInTheBrowserWithTheCustomersToken() {
        assertEquals(true, login())
        // start only builds and returns the intent; nothing is launched.
        val intent = Amani.sharedInstance().VideoCall().returnURL("lorvonix://verified").start()
        assertEquals("com.android.chrome", intent.`package`)
        val uri = intent.data!!
        // tk carries the session token, bu the base URL the SDK uses, and rl the return link
        // passed to returnURL.
        assertEquals(SessionManager.getToken(), uri.getQueryParameter("tk"))
        assertEquals(server.url(), uri.getQueryParameter("bu"))
        assertEquals("lorvonix://verified", uri.getQueryParameter("rl"))
    }

    @Test
    fun theEventListenerHearsTheStepsAndProfileStatusAfterAnUpload() {
        assertEquals(true, login())
        var steps: StepsResult? = null
        var status: ProfileStatus? = null
        AmaniEvent().setListener(object : AmaniEventCallBack {
            override fun stepsResult(result: StepsResult) { steps = result }
            override fun profileStatus(status_: ProfileStatus) { status = status_ }
            override fun onError(message: String?, errors: List<AmaniError?>) {}
        })
        var sent: Boolean? = null
        AmaniClientImpl().uploadDocumentFile(activity, "license", photo(Color.RED), "image/jpeg") { sent = it }
        // All three must hold: the upload callback reported success and both events arrived.
        assertTrue(waitUntil { sent == true && steps != null && status != null })
        // "Licence" is the title registered by addDocumentType in the companion; single() also
        // requires exactly one such step.
        val licence = steps!!.result.single { it.title == "Licence" }
        assertEquals("PROCESSING", licence.status)
        // profile holds the customer id as a string.
        assertEquals(SessionManager.getCustomerId().toString(), status!!.profile)
        AmaniEvent.event = null
    }

    /** The camera: CameraX writes a picture to the capture fragment's file and reports it saved. */
    private fun shoot(fragment: SelfieCaptureFrag, color: Int) {
        // Each call writes a new temp file, so repeated shots do not reuse an earlier picture.
        val file = File.createTempFile("prefix", ".extension", activity.cacheDir).apply { writeBytes(photo(color)) }
        SelfieImageSaveCallback(fragment, file).onImageSaved(androidx.camera.core.ImageCapture.OutputFileResults(android.net.Uri.fromFile(file)))
    }

    @Test
    fun bioLoginMatchesASelfieAgainstTheOneOnFile() {
        assertEquals(true, login("bio-card"))
        // Customer id and token are kept from this login because bio.upload takes them explicitly.
        val customer = SessionManager.getCustomerId()
        val token = SessionManager.getToken()
        Amani.initBio(activity, "https://tr5.amani.ai/api/v1/", null)
        val bio = Amani.sharedInstance().BioLogin()
        var shot: Bitmap? = null
        // The observer records the bitmap the manual capture produces; the next check uses it to
        // show the capture path ran.
        val fragment = bio.ManualSelfieCapture().observer(ManualSelfieCaptureObserver { shot = it }).build() as SelfieCaptureFrag
        // Shoots a new light grey frame, then uploads it for bio login with the saved token and
        // customer id, returning null on timeout.
        fun attempt(): Boolean? {
            shoot(fragment, Color.LTGRAY)
            var result: Boolean? = null
            bio.upload("SE", token, customer, object : BioLoginUploadCallBack { override fun cb(result_: Boolean?) { result = result_ } })
            waitUntil { result != null }
            return result
        }
        // No selfie on file yet: refused.
        assertEquals(false, attempt())
        // The capture reached the observer even though the login was refused.
        assertTrue(shot != null)
        var sent: Boolean? = null
        // A regular selfie in grey, uploaded as the customer's "SE" document, gives the server a
        // selfie on file.
        shoot(Amani.sharedInstance().Selfie().start("SE", CallbackAdapter({ _: Bitmap -> }, 3)) as SelfieCaptureFrag, Color.GRAY)
        AmaniClientImpl().uploadSelfie(activity, "SE") { sent = it }
        assertTrue(waitUntil { sent == true })
        // With a selfie on file, the same kind of attempt now succeeds.
        assertEquals(true, attempt())
        // The last api/login request's body carries the customer's id as a JSON string.
        assertEquals(customer.toString(), server.calls("api/login").last().body.let { com.google.gson.JsonParser.parseString(it).asJsonObject["id"].asString })
    }

    @Test
    fun aBioLoginTheServiceRefusesIsReportedAsFailed() {
        assertEquals(true, login("bio-card"))
        Amani.initBio(activity, "https://tr5.amani.ai/api/v1/", null)
        val bio = Amani.sharedInstance().BioLogin()
        shoot(bio.ManualSelfieCapture().observer(ManualSelfieCaptureObserver {}).build() as SelfieCaptureFrag, Color.LTGRAY)
        var result: Boolean? = null
        // A token the service did not issue: it answers 401.
        bio.upload("SE", "not-issued", SessionManager.getCustomerId(), object : BioLoginUploadCallBack { override fun cb(result_: Boolean?) { result = result_ } })
        // Waits for the callback, which reports false for the 401 answer.
        waitUntil { result != null }
        assertEquals(false, result)
    }

    @Test
    fun anIdCardIsCapturedBothSidesItsMrzReadThenUploaded() {
        assertEquals(true, login())
        // MRZ reading during capture is turned off; the MRZ is fetched from the server later
        // through getMRZ.
        val capture = Amani.sharedInstance().IDCapture().apply { setIsMRZReaderEnabled(false) }
        val shown = mutableListOf<Bitmap>()
        // Front side first, then back, each with its own fragment.
        for (front in listOf(true, false)) {
            // The call AmaniClientImpl.startIdCapture makes, for each side.
            val fragment = capture.start(activity, FrameLayout(activity), "ID", front, CallbackAdapter({ b: Bitmap -> shown += b }, 3)) as SydeVioFrag
            // start records the side in the fragment's arguments under FRONT_SIDE.
            assertEquals(front, fragment.requireArguments().getBoolean("FRONT_SIDE"))
            // replace leaves each side's fragment as the only one in content, so the back does not
            // stack on the front.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            // Only pumps the looper for about two seconds so the fragment can finish starting; the
            // false result is ignored.
            waitUntil(2_000) { false }
            // The camera frame in the document window, taken with the manual capture button.
            fragment.currentFrame = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888).apply { eraseColor(if (front) Color.CYAN else Color.WHITE) }
            // The manual capture button crops the set frame and hands the bitmap to the adapter,
            // adding one entry to shown per side.
            fragment.binding.manualCropper.performClick()
        }
        // One bitmap per side.
        assertEquals(2, shown.size)

        // Success and failure both write to out: an MRZResult on success, the error value
        // otherwise.
        fun mrz(): Any {
            var out: Any? = null
            capture.getMRZ("ID", { out = it }, { out = it })
            waitUntil { out != null }
            return out!!
        }
        val customer = SessionManager.getCustomerId()
        // Sets the MRZ text the server returns for this customer's card.
        server.setCardMrz(customer, "I<TURU123456784<<<<<<<<<<<<<<<\n8501031M3012316TUR<<<<<<<<<<<0\nYILMAZ<<AHMET<<<<<<<<<<<<<<<<<")
        // On an unexpected result, the error message includes the server's last call and its part
        // names.
        val read = mrz().let { it as? MRZResult ?: error("$it / ${server.calls.last()} ${server.calls.last().parts.keys}") }
        assertEquals(listOf("850103", "U12345678", "301231"), listOf(read.mRZBirthDate, read.mRZDocumentNumber, read.mRZExpiryDate))
        // A document number whose check digit does not match: the service finds no MRZ.
        server.setCardMrz(customer, "I<TURU123456785<<<<<<<<<<<<<<<\n8501031M3012316TUR<<<<<<<<<<<0\nYILMAZ<<AHMET<<<<<<<<<<<<<<<<<")
        // The error lambda gets BAD_RESPONSE_ERROR when the server finds no MRZ.
        assertEquals(ErrorConstants.BAD_RESPONSE_ERROR, mrz())

        var sent: Boolean? = null
        AmaniClientImpl().uploadIdCapture(activity, "ID") { sent = it }
        assertTrue(waitUntil { sent != null })
        assertEquals(true, sent)
        // One upload of type "ID" holding both captured sides.
        assertEquals("ID" to 2, server.uploads.last().let { it.type to it.pages.size })
    }

    @Test
    @Config(shadows = [FramedPreview::class], instrumentedPackages = [FramedPreview.PACKAGE])
    fun aDocumentIsPhotographedCroppedAndUploaded() {
        assertEquals(true, login())
        var paths: List<String>? = null
        // The call AmaniClientImpl.startSydeVio makes for a document the driver photographs.
        val fragment = Amani.sharedInstance().Document().start("license", null, FrameLayout(activity),
            IDocumentCallBack { list, ok -> if (ok) paths = list }) as DocumentFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val views = fragment.getMBinding()
        // The first capture, which tryAgain then discards.
        views.manualCaptureBttn.performClick()
        // Try again goes back to the camera; the second capture is kept.
        assertEquals(android.view.View.VISIBLE, views.tryAgain.visibility)
        views.tryAgain.performClick()
        // After try again the capture button is back and Confirm is hidden.
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.INVISIBLE), listOf(views.manualCaptureBttn.visibility, views.confirm.visibility))
        views.manualCaptureBttn.performClick()
        // The frame the preview froze (CameraX gives none on the JVM): a page, cropped by the crop view.
        views.polygonView.setImageBitmap(Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) })
        // Confirm crops the frame and saves it; the callback receives the saved file paths with ok
        // true.
        views.confirm.performClick()
        assertTrue(waitUntil { paths != null })
        // single() requires exactly one saved page, and the file must not be empty.
        assertTrue(File(paths!!.single()).length() > 0)

        var sent: Boolean? = null
        AmaniClientImpl().uploadDocument(activity, "license") { sent = it }
        assertTrue(waitUntil { sent != null })
        assertEquals(true, sent)
        // One upload with one page, the cropped capture.
        assertEquals("license" to 1, server.uploads.last().let { it.type to it.pages.size })
    }

    @Test
    fun aCaptureTappedBeforeThePreviewHasAFrameIsIgnored() {
        assertEquals(true, login())
        val fragment = Amani.sharedInstance().Document().start("license", null, FrameLayout(activity), IDocumentCallBack { _, _ -> }) as DocumentFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val views = fragment.getMBinding()
        // This test does not add the FramedPreview shadow the previous test uses, so the preview
        // has no frame when capture is tapped.
        views.manualCaptureBttn.performClick()
        // Nothing to crop yet: the camera stays, and no Confirm offers to save an earlier crop again.
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.INVISIBLE), listOf(views.manualCaptureBttn.visibility, views.confirm.visibility))
    }

    @Test
    fun theQuestionnaireIsFetchedAndAnswered() {
        assertEquals(true, login())
        val questionnaire = Amani.sharedInstance().Questionnaire()
        var model: QuestionnaireModel? = null
        // Errors are rethrown from the failure lambda and not recorded, so a fetch failure leaves
        // model null and the wait fails.
        questionnaire.getQuestions({ model = it }, { throw it })
        assertTrue(waitUntil { model != null })
        val occupation = model!!.questions.first()
        assertEquals("What is your occupation?", occupation.title)

        // Returns true when the answer is accepted, or the exception given to the failure lambda.
        fun submit(answer: String): Any? {
            var out: Any? = null
            questionnaire.submitAnswers(listOf(SubmitAnswer(question = occupation.id, singleOptionAnswer = answer)), { out = true }, { out = it })
            waitUntil { out != null }
            return out
        }
        // An answer the question does not offer is refused; the driver's choice is kept.
        assertTrue(submit("a-pilot") is Exception)
        // The id of the answer titled "Driver" is looked up from the model rather than written
        // out.
        assertEquals(true, submit(occupation.answers.first { it.title == "Driver" }.id))
        // The stored questionnaire on the server's customer record must contain "a-driver".
        assertTrue(server.customerById(SessionManager.getCustomerId()).get("questionnaire").toString().contains("a-driver"))
    }

    @Test
    fun theNfcReadChecksTheMrzKeyThenTalksToTheChip() {
        assertEquals(true, login())
        // The tag Android hands over when an ID card touches the phone: ISO-DEP (3), no chip service behind it.
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L) as Tag
        // Starts a chip read with a birth date, an expiry date and a fixed document number, and
        // returns whether it succeeded along with the error text.
        fun read(birth: String, expiry: String): Pair<Boolean, String?> {
            var out: Pair<Boolean, String?>? = null
            Amani.sharedInstance().ScanNFC().start(tag, activity.applicationContext, birth, expiry, "U12345678",
                INfcCallBack { _, ok, error -> out = ok to error })
            waitUntil { out != null }
            return out!!
        }
        // Dates not in the MRZ's yyMMdd form: no read.
        assertEquals(false to "NVI format is invalid", read("1985-01-03", "301231"))
        // A well-formed key: the read starts and fails at the chip, which the JVM does not have.
        val (ok, error) = read("850103", "301231")
        // The read still fails, but past the format check shown above.
        assertEquals(false, ok)
        assertTrue(error != "NVI format is invalid")
        // The document number is kept in SessionManager even though the read did not complete.
        assertEquals("U12345678", SessionManager.getDocumentNo())
    }

    /** What NFCStart keeps after reading an ID card's chip: the face photo, its size and the MRZ. */
    private fun chipRead() {
        // The photo is stored as Base64 without line breaks, with the 64 by 40 size that photo()
        // produces.
        SessionManager.setNFC(android.util.Base64.encodeToString(photo(Color.GRAY), android.util.Base64.NO_WRAP))
        SessionManager.setNfcWidthAndHeight(64, 40)
        SessionManager.setMrzOnlyValue("I<TURU123456784<<<<<<<<<<<<<<<\n8501031M3012316TUR<<<<<<<<<<<0\nYILMAZ<<AHMET<<<<<<<<<<<<<<<<<")
    }

    @Test
    fun theChipsFacePhotoIsUploaded() {
        assertEquals(true, login())
        chipRead()
        // The chip upload sends one page, the face photo, under type "ID".
        assertEquals(true, upload { Amani.sharedInstance().ScanNFC().upload(activity, "ID", it) })
        assertEquals("ID" to 1, server.uploads.last().let { it.type to it.pages.size })
    }

    @Test
    fun aChipUploadTheServiceRefusesIsReportedAsFailed() {
        assertEquals(true, login())
        chipRead()
        // A customer the token is not for: the service answers 404.
        SessionManager.setCustomerId(SessionManager.getCustomerId() + 1000)
        // The changed customer id makes the upload go to a customer the token does not cover.
        assertEquals(false, upload { Amani.sharedInstance().ScanNFC().upload(activity, "ID", it) })
    }

    @Test
    fun aRefusedChipUploadReachesTheEventListenerUnderItsDocumentType() {
        assertEquals(true, login())
        chipRead()
        var process: String? = null
        AmaniEvent().setListener(object : AmaniEventCallBack {
            override fun stepsResult(result: StepsResult) {}
            override fun profileStatus(status: ProfileStatus) {}
            override fun onError(message: String?, errors: List<AmaniError?>) { process = message }
        })
        // Shifting the id by 1000 makes the server answer 404, as in the previous test.
        SessionManager.setCustomerId(SessionManager.getCustomerId() + 1000)
        // The upload's own callback is ignored; only the event is checked.
        Amani.sharedInstance().ScanNFC().upload(activity, "ID", IUploadCallBack {})
        waitUntil { process != null }
        // Cleared before the assertion, so a failing check does not leave the static listener set
        // for later tests.
        AmaniEvent.event = null
        assertEquals("ID", process)
    }

    @Test
    fun aV2UploadGivenNoBodySendsTheRequestsOwnFields() {
        assertEquals(true, login())
        // One page holding only a data URL prefix; only the type sent is checked.
        val request = datamanager.v2.model.upload.request.ReqUploadV2(documentType = "license", pages = listOf("data:image/jpeg;base64,/9j/"))
        // Typed as the interface so the call below resolves to its default method without a file
        // body.
        val repo: datamanager.v2.repomanager.upload.IUploadRepoV2 = datamanager.v2.repomanager.upload.UploadImpV2()
        var done = false
        // The interface's default: the file body left out.
        repo.uploadDocument(request, "Bearer " + SessionManager.getToken(), "tr").subscribe({ done = true }, { done = true })
        assertTrue(waitUntil { done })
        // The multipart "type" part of the last document call carries the request's document type.
        assertEquals("license", server.calls.last { it.path == "document" }.parts["type"])
    }

    @Test
    fun theAutomaticSelfieRunsUpToItsFaceDetector() {
        assertEquals(true, login())
        // The same builder path as manual selfie, with no layout and a new frame.
        val fragment = Amani.sharedInstance().AutoSelfieCapture().start("SE", null, FrameLayout(activity), CallbackAdapter({ _: Bitmap -> }, 3))
        // Opening the screen builds the TFLite face detector (MTCNN), whose models this build does not ship.
        val failure = runCatching { activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow() }
        // Walks the cause chain and takes the first IllegalStateException, because the error can
        // arrive wrapped.
        assertEquals("MTCNN models could not be read", generateSequence(failure.exceptionOrNull()) { it.cause }.first { it is IllegalStateException }.message)
    }

    @Test
    fun poseLivenessRunsUpToItsFaceMesh() {
        assertEquals(true, login())
        // Two poses are requested; the callbacks do nothing, since the screen fails while opening.
        val fragment = Amani.sharedInstance().SelfiePoseEstimation().Builder()
            .observe(object : ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver {
                override fun onSuccess(bitmap: Bitmap?) {}
                override fun onFailure(reason: ai.amani.sdk.modules.selfie.pose_estimation.observable.OnFailurePoseEstimation?, code: Int) {}
                override fun onError(error: Error?) {}
            })
            .requestedPoseNumber(2).build(activity)!!
        // Opening the screen builds the face mesh detector (TFLite), whose model this build does not ship.
        val failure = runCatching { activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow() }
        // The first thrown exception's message names the model file that could not be loaded.
        assertEquals("Model face_landmark.tflite could not be loaded", failure.exceptionOrNull()?.message)
    }

    @Test
    fun theVerifyProfileScreenLogsTheSdkInWithTheBackendsToken() {
        // The driver backend hands out the identity service's token for the driver's profile.
        val backend = DriverBackend().apply { amaniTokens = java.util.function.Function { id -> server.customerToken(id) }; start() }
        // The backend is stopped in finally, whether or not the assertions pass.
        try {
            val driver = AppDriver(backend)
            val main = driver.login()
            // Pinning is set after the app's login and before the screen opens, as the activity
            // expects.
            Amani.setSSLPinning(pinned(0x7f130001), 0x7f130001)
            // Only calls made after this point are checked, since the shared server already holds
            // earlier tests' calls.
            val before = server.calls.size
            // What the home screen launches when the driver has to verify his profile.
            val screen = driver.open(Intent(main, VerifyProfileActivity::class.java))
            // The app configs call comes after customer creation in the login, so waiting for it
            // means the login has gone through.
            assertTrue(driver.waitUntil { server.calls.drop(before).any { it.path == "company/7/app_configs" } })
            val created = server.calls.drop(before).first { it.path == "customer" }
            // The card number the screen sent when creating the customer is the driver's profile
            // id.
            val profileId = com.google.gson.JsonParser.parseString(created.body).asJsonObject["id_card_number"].asString
            // The SDK's session token is the one the backend handed out for that profile.
            assertEquals(server.customerToken(profileId), SessionManager.getToken())
            // The screen is still open after the login.
            assertTrue(screen is VerifyProfileActivity && !screen.isFinishing)
        } finally {
            backend.stop()
        }
    }
}

/**
 * Live events of the V2 service over its WebSocket (networkmanager/v2/WebSocketManager). A sandbox of its own
 * (another instrumented package): Amani.init keeps the version of its first call for the whole process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE, "networkmanager.v2"])
class AmaniLiveEventsTest {

    @Test
    fun theV2SocketSendsTheStepsAndProfileStatusToTheEventListener() {
        // A separate server, since this sandbox does not share the other class's companion.
        val server = AmaniServer().addDocumentType("license", "Licence").start()
        // Points the SDK at the server's "v2" URL.
        NetworkManagerClient.baseUrlSetting = server.url("v2")
        // The socket's own client trusts the platform's certificates: the stand-in's is made one of them.
        val store = java.security.KeyStore.getInstance("PKCS12").apply {
            // load with nulls creates an empty store to which the certificate is added.
            load(null, null)
            setCertificateEntry("amani", java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(server.certificate())))
        }
        // Written to a temp file with password "x", which the properties below repeat.
        val file = File.createTempFile("trust", ".p12").apply { outputStream().use { store.store(it, "x".toCharArray()) } }
        // The JVM's default trust store settings, which the socket's client reads.
        val trust = mapOf("javax.net.ssl.trustStore" to file.path, "javax.net.ssl.trustStorePassword" to "x", "javax.net.ssl.trustStoreType" to "PKCS12")
        // Original values are kept, null where unset, so finally can restore or clear each one.
        val before = trust.mapValues { System.getProperty(it.key) }
        trust.forEach { (k, v) -> System.setProperty(k, v) }
        try {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Unlike pinned() in the other class, every raw resource id returns the certificate.
        val pinned = object : ContextWrapper(activity) {
            override fun getResources(): Resources = object : Resources(activity.assets, activity.resources.displayMetrics, activity.resources.configuration) {
                override fun openRawResource(rid: Int): InputStream = ByteArrayInputStream(server.certificate())
            }
        }
        Amani.setSSLPinning(pinned, 0x7f130001)
        // V2 is fixed by this first init call for the whole sandbox.
        Amani.init(activity, "https://tr5.amani.ai/api/v2/", ai.amani.base.utility.AmaniVersion.V2)
        // Thread-safe lists, because events may arrive on the socket's thread while the test reads
        // them.
        val steps = java.util.concurrent.CopyOnWriteArrayList<StepsResult>()
        val statuses = java.util.concurrent.CopyOnWriteArrayList<ProfileStatus>()
        AmaniEvent().setListener(object : AmaniEventCallBack {
            override fun stepsResult(result: StepsResult) { steps += result }
            override fun profileStatus(status: ProfileStatus) { statuses += status }
            override fun onError(message: String?, errors: List<AmaniError?>) {}
        })
        var loggedIn: Boolean? = null
        Amani.sharedInstance().initAmani(activity, "driver-7", server.customerToken("driver-7"), "tr", LoginCallbackAdapter { loggedIn = it as Boolean })
        // A local copy of the polling helper, which checks done before each idle.
        fun waitUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end && !done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
            return done()
        }
        // On connect: the customer's steps (nothing uploaded yet) and profile status.
        assertTrue(waitUntil { loggedIn == true && steps.isNotEmpty() && statuses.isNotEmpty() })
        // The socket's request body is "socket-" followed by the V2 customer id.
        assertEquals("socket-" + SessionManager.getCustomerIdV2(), server.calls.last { it.path == "socket" }.body)
        // No upload has been made, so the Licence step reports NOT_UPLOADED.
        assertEquals("NOT_UPLOADED", steps.last().result.single { it.title == "Licence" }.status)
        // The profile status is for the V2 customer id.
        assertEquals(SessionManager.getCustomerIdV2(), statuses.last().profile)
        } finally {
            // Only the socket's client needed it; the stand-in keeps running so the SDK's socket does not reconnect.
            before.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }
    }
}
