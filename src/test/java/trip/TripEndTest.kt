package trip

import android.app.KeyguardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.endtrip.EndTripFragment
import app.sytavia.SytaViaFragment
import app.preferences.SharedPreferencesStore
import backend.DriverBackend
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import com.lorvonix.domain.model.PaymentSourceType
import zenralix.ZenraLixFragment
import com.lorvonix.R
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.ui.trip.TripActivity
import com.lorvonix.ui.trip.EndPelneLinState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import start.AppDriver
import start.waitFor
import start.CrashlyticsBuildId

/** End of the trip and its payment: end trip with fare and finalize, tolls, payment method, soft POS, rating. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class TripEndTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    /**
     * Ongoing trip -> end trip -> fare 150 TL typed (in kuruş, as the app's amount fields take it), end clicked: the
     * popup with the total to collect, its yes: POST finalize with it, then the rating screen with the total.
     */
    @Test
    fun theDriverEndsTheTripWithTheFareAndItIsFinalized() {
        val trip = ratingOnScreen()
        assertTrue(backend.requests().filter { it.endsWith("finalize") }.single().matches(Regex("POST trips/trip-\\d+/finalize")))
        assertEquals(15000, backend.lastTripFee())
        assertEquals(null, backend.tripStatus())
        assertTrue(driver.texts(trip).contains("150 TL"))
    }

    /** The rating screen after payment: without stars the stand-in refuses; 4 stars and a comment reach it. */
    @Test
    fun theDriverRatesTheRiderAfterThePayment() {
        val trip = ratingOnScreen()
        val rate = trip.supportFragmentManager.findFragmentByTag("TRIP_RATE_TRIP") as ZenraLixFragment
        driver.pass(500)
        driver.png(trip, "rating")
        rate.binding.searchInput.setText("Kind rider")
        tap(rate.binding.submitButton)
        assertTrue(driver.waitUntil { driver.dialogTexts().contains("The rating must be 1 to 5.") })
        rate.binding.ratingBar.rating = 4f
        tap(rate.binding.submitButton)
        assertTrue(driver.waitUntil { backend.lastTripReview() != null })
        assertEquals("4: Kind rider", backend.lastTripReview())
    }

    /**
     * The toll row of the end-trip screen opens the toll dialog with the tunnels and bridges of the app options; the
     * tunnel and bridge picked and a typed other fee each get their row with its fee, the total shows, and finalize
     * An empty other fee cannot be added (its button stays off). The other fee's row is removed by its control, and
     * finalize sends the rest: 150 + 95 + 45 TL at the stand-in, all in kuruş (target/screens/end-trip-tolls.png).
     */
    @Test
    @Config(qualifiers = "h1400dp") // the placeholder layout stacks its views down the screen; the fee rows sit low
    fun tollsAndAnOtherFeeJoinTheFare() {
        val trip = endTripOnScreen()
        val end = endTrip(trip)
        end.binding.inputField.setText("15000")
        tap(end.binding.addExtraFeeContainer)
        val dialog = tollDialog(trip)
        val names = { driver.views(dialog.requireView()).filterIsInstance<android.widget.TextView>().map { it.text.toString() } }
        assertTrue(driver.waitUntil { names().containsAll(listOf("Eurasia Tunnel", "15 July Bridge", "FSM Bridge")) })
        val toll = { name: String -> driver.views(dialog.requireView()).filterIsInstance<android.widget.TextView>().first { it.text == name } }
        tap(toll("Eurasia Tunnel"))
        tap(toll("15 July Bridge"))
        tap(dialog.binding.imageViewClose)
        assertTrue(driver.waitUntil { start.fragments(trip).none { it is app.payment.TollFeeDialog } })
        tap(end.binding.addExtraFeeContainer)
        val other = tollDialog(trip)
        other.binding.otherFeeEditText.setText("")
        assertEquals(false, other.binding.addOtherFeeButton.isEnabled)
        other.binding.otherFeeEditText.setText("2000")
        assertEquals("₺20,00", other.binding.otherFeeTotal.text.toString())
        tap(other.binding.addOtherFeeButton)
        tap(other.binding.imageViewClose)
        driver.pass(100)
        driver.png(trip, "end-trip-tolls")
        // A row for the tunnel, the bridge and the other fee, each with its fee, then the total.
        val rows = listOf("Eurasia Tunnel", "₺95,00", "15 July Bridge", "₺45,00", "Toll road other", "₺20,00", "310,00 TL")
        assertEquals(rows, driver.texts(trip).filter { it in rows })
        // The other fee's row removed by its remove control: the row goes and the total follows.
        tap(driver.views(trip).first { it.tag == com.lorvonix.domain.model.TollRoadType.OTHER }.findViewById<android.view.View>(R.id.deleteButton)!!)
        val left = rows.take(4) + "290,00 TL"
        assertTrue(driver.waitUntil { driver.texts(trip).filter { it in rows + left } == left })
        tap(end.binding.buttonEndTripGetPayment)
        confirm("290,00 TL")
        assertTrue(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_RATE_TRIP")?.isResumed == true })
        assertEquals(29000, backend.lastTripFee())
        assertTrue(driver.texts(trip).contains("290 TL"))
    }

    /**
     * A trip closed meanwhile outside the app: the stand-in refuses finalize with trip_status_not_valid, which the app
     * takes as a trip no longer there: no error dialog, no rating, and the driver is made available again (the
     * online service starts).
     */
    @Test
    fun aFinalizeOfATripClosedElsewhereMakesTheDriverAvailable() {
        val trip = endTripOnScreen()
        val end = endTrip(trip)
        end.binding.inputField.setText("15000")
        backend.closeTripElsewhere()
        val started = generateSequence { shadowOf(driver.app).nextStartedService }.toMutableList()
        tap(end.binding.buttonEndTripGetPayment)
        confirm("150,00 TL")
        assertTrue(driver.waitUntil { started += generateSequence { shadowOf(driver.app).nextStartedService }; started.lastOrNull()?.component?.className == AvailableStateService::class.java.name })
        assertTrue(backend.requests().any { it.matches(Regex("POST trips/trip-\\d+/finalize")) })
        assertTrue(driver.dialogTexts().none { it.startsWith("The trip is") })
        assertTrue(trip.supportFragmentManager.findFragmentByTag("TRIP_RATE_TRIP") == null)
    }

    /**
     * A trip the rider pays by soft POS: on end trip the fare typed and the end tapped, the fee is validated, the
     * amount popup's yes starts the payment at the stand-in and the POS app opens by its link, the session kept as a
     * POST_TRIP payment. The POS app's return link (trip-receipt; without its result, whose AES key is a placeholder)
     * opens the result screen, whose button goes back into the trip container, on the trip's end trip screen.
     */
    @Test
    fun aCardTripsEndStartsThePosPaymentAndThePosAppReturnsIntoTheTrip() {
        backend.enablePos()
        val trip = endTripOnScreen("BITAKSIPOS")
        val id = backend.tripId()
        val end = endTrip(trip)
        end.binding.inputField.setText("15000")
        tap(end.binding.buttonEndTripGetPayment)
        assertTrue(driver.waitUntil { "POST trips/$id/validate-fee" in backend.requests() && ShadowDialog.getLatestDialog()?.isShowing == true })
        press(positiveButton())
        var pos: Intent? = null
        assertTrue(backend.requests().toString(), driver.waitUntil { pos = shadowOf(trip).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity; pos?.data != null })
        assertTrue("POST bitaksipos/payments/init" in backend.requests())
        assertEquals("provisionpay.page.link", pos!!.data!!.host)
        val store = SharedPreferencesStore(driver.app)
        assertEquals(PaymentSourceType.POST_TRIP, store.getPelneLinPageSource())
        assertEquals(pos!!.data!!.getQueryParameter("paymentSessionToken"), store.getUnhandledPaymentToken())
        val receipt = driver.open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/trip-receipt"))
            .setClassName(driver.app.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity")) as FragmentActivity
        val result = start.fragments(receipt).filterIsInstance<ui.pelnelin.posresult.PelneLinResultFragment>().single()
        assertTrue(driver.waitUntil { result.viewModel.uiState2.value is ui.pelnelin.posresult.ResultUiState.Content })
        clickCompose(receipt, receipt.getString(R.string.pelne_lin_result_screen_kt_string_0391))
        var back: Intent? = null
        assertTrue(driver.waitUntil { back = shadowOf(receipt).nextStartedActivity; back != null })
        assertEquals(EndPelneLinState.Fail, back!!.getSerializableExtra("endPelneLinPayment"))
        check(driver.open(back!!) === trip)
        // Back on the trip's end trip screen (already on top, so not opened twice).
        assertTrue(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_END_TRIP")?.isResumed == true })
        assertTrue(!trip.isFinishing && receipt.isFinishing)
    }

    /**
     * The success the POS result screen hands on to the ongoing trip (ReturnToTrip(Success)): end trip finalizes the
     * trip by card (POST finalize-pos with the payment's token, which the stand-in checks) and the rating screen follows.
     */
    @Test
    fun aCardPaymentHandedBackAsSuccessFinalizesTheTripByCard() {
        val trip = ongoingTrip()
        val id = backend.tripId()
        val token = backend.posPayment(15000)
        SharedPreferencesStore(driver.app).setUnhandledPaymentToken(token)
        driver.open(Intent(driver.app, TripActivity::class.java).putExtra("endPelneLinPayment", EndPelneLinState.Success))
        assertTrue(driver.waitUntil { "POST trips/$id/finalize-pos" in backend.requests() })
        assertTrue(driver.waitUntil { backend.tripStatus() == null })
        assertTrue(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_RATE_TRIP")?.isResumed == true })
    }

    /**
     * Card payment (soft POS) during the trip: the payment screen (as the pickup screen's card button opens it) takes
     * 150 TL, has the commission calculated, asks with the total (its popup's yes), starts the payment at the stand-in
     * and hands its session to the POS app by its link, keeping the session for the POS app's return.
     */
    @Test
    fun aCardPaymentOfTheTripGoesToThePosAppWithItsSession() {
        ongoingTrip()
        backend.enablePos()
        val pay = driver.open(Intent(driver.app, PelneLinPaymentActivity::class.java).putExtra("page_source", PaymentSourceType.PRE_TRIP))
            as PelneLinPaymentActivity
        pay.binding.inputField.setText("15000")
        assertTrue(driver.waitUntil { pay.binding.buttonEndTripGetPayment.isEnabled })
        tap(pay.binding.buttonEndTripGetPayment)
        confirm("153 TL")
        var pos: Intent? = null
        assertTrue(backend.requests().toString(), driver.waitUntil { pos = shadowOf(pay).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity; pos != null })
        assertTrue(backend.requests().containsAll(listOf("POST bitaksipos/calculate-commission", "POST bitaksipos/payments/init")))
        assertEquals("provisionpay.page.link", pos!!.data!!.host)
        val token = pos!!.data!!.getQueryParameter("paymentSessionToken")!!
        assertTrue(token.startsWith("pos-"))
        assertEquals(token, SharedPreferencesStore(driver.app).getUnhandledPaymentToken())
    }

    /** Card payments not enabled for the driver: the stand-in refuses the payment, its message shows and no POS app opens. */
    @Test
    fun aCardPaymentRefusedByTheBackendShowsItsMessage() {
        ongoingTrip()
        val pay = driver.open(Intent(driver.app, PelneLinPaymentActivity::class.java).putExtra("page_source", PaymentSourceType.PRE_TRIP))
            as PelneLinPaymentActivity
        pay.binding.inputField.setText("15000")
        assertTrue(driver.waitUntil { pay.binding.buttonEndTripGetPayment.isEnabled })
        tap(pay.binding.buttonEndTripGetPayment)
        confirm("153 TL")
        assertTrue(driver.waitUntil { driver.dialogTexts().contains("Card payments are not enabled.") })
        assertEquals(null, shadowOf(pay).nextStartedActivity)
    }

    // ------------------------------------------------------------------ helpers

    /** The end-trip screen with 150 TL typed, its end button clicked and the popup's yes: the rating screen that follows. */
    private fun ratingOnScreen(): FragmentActivity {
        val trip = endTripOnScreen()
        val end = endTrip(trip)
        end.binding.inputField.setText("15000")
        driver.settle()
        press(end.binding.buttonEndTripGetPayment)
        confirm("150,00 TL")
        check(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_RATE_TRIP")?.isResumed == true }) { "no rating; ${backend.requests()}" }
        return trip
    }

    /** The end button's popup shows [total] to collect; its yes finalizes the trip. */
    private fun confirm(total: String) {
        check(driver.waitUntil { total in driver.dialogTexts() }) { "no popup; ${driver.dialogTexts()}" }
        press(positiveButton())
    }

    /** The latest dialog's yes ("Positive ..."), once that dialog shows it. */
    private fun positiveButton() = driver.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
        driver.views(d.window!!.decorView).filterIsInstance<android.widget.Button>().firstOrNull { it.text.startsWith("Positive") && it.isShown } } }

    /** Clicks the Compose node of [activity] that shows [text] (or its clickable parent). */
    private fun clickCompose(activity: android.app.Activity, text: String) {
        val roots = driver.views(activity).filterIsInstance<androidx.compose.ui.node.RootForTest>()
        val nodes = roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
        val node = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }

    private fun tollDialog(trip: FragmentActivity): app.payment.TollFeeDialog {
        lateinit var dialog: androidx.fragment.app.Fragment
        check(driver.waitUntil { start.fragments(trip).firstOrNull { it is app.payment.TollFeeDialog && it.isResumed }?.also { dialog = it } != null }) { "no toll dialog" }
        return dialog as app.payment.TollFeeDialog
    }

    /** A tap as the driver makes it: a while after the last one (the app drops taps within a second of another). */
    private fun tap(view: android.view.View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        Thread.sleep(1100) // the throttle reads the wall clock
        press(view)
    }

    /** Only a control shown and enabled is tapped. */
    private fun press(view: android.view.View) {
        check(view.isShown && view.isEnabled) { "not tappable: $view" }
        view.performClick()
        driver.settle()
    }

    private fun endTrip(trip: FragmentActivity) = trip.supportFragmentManager.findFragmentByTag("TRIP_END_TRIP") as EndTripFragment

    /** Logged in and online, an offer accepted, the trip started: the end-trip button of the ongoing trip clicked. */
    private fun endTripOnScreen(paymentType: String = "CASH"): FragmentActivity {
        val trip = ongoingTrip(paymentType)
        val ongoing = trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING") as SytaViaFragment
        // The end button shows once the trip's route is drawn (drawTripRoute).
        check(driver.waitUntil { ongoing.binding.bottomCard.confirmButton.isShown }) { "no end button" }
        press(ongoing.binding.bottomCard.confirmButton)
        check(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_END_TRIP")?.isResumed == true }) { "no end trip" }
        return trip
    }

    /**
     * Logged in, online by the home switch, the stand-in's offer shown over the lock screen and accepted, the trip
     * started at the pickup (confirmed): the trip container on the ongoing trip.
     */
    private fun ongoingTrip(paymentType: String = "CASH"): FragmentActivity {
        ShadowSettings.setCanDrawOverlays(true)
        val main = driver.login()
        driver.waitUntil(2000) { false }
        // Online through the home tab's availability switch, then the online service the switch starts.
        val home = driver.waitFor { start.fragments(main).filterIsInstance<app.home.viewmodel.HomeFragment>().singleOrNull() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        press((home.binding as app.binding.HomeBinding).availabilitySwitch.findViewById<android.view.View>(R.id.primaryText)!!)
        check(driver.waitUntil { backend.availability() == 0 }) { "not online" }
        ShadowChoreographer.setPaused(true) // frames follow the looper clock (the offer countdown, data binding)
        val service = Robolectric.buildService(AvailableStateService::class.java).create().startCommand(0, 1).get()
        // The online service listens on its socket, or on the polling channel when the socket is slow to come up.
        check(driver.waitUntil(20_000) { backend.socketClients() > 0 || "POST socket/events/updateDriver" in backend.requests() }) { "not listening" }
        shadowOf(driver.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        backend.putTripOffer(40.9903, 29.0290, "Kadikoy Square", 41.0422, 29.0083, "Besiktas Pier", "Ayse", paymentType, 0)
        var started: Intent? = null
        driver.waitUntil(20_000) {
            val i = shadowOf(driver.app).nextStartedActivity ?: shadowOf(service).nextStartedActivity
            if (i?.component?.className == TripActivity::class.java.name) started = i
            started != null
        }
        val trip = driver.open(checkNotNull(started) { "no trip screen; ${backend.requests()}" }) as FragmentActivity
        check(driver.waitUntil { driver.views(trip).any { it.id == R.id.buttonAccept && it.isShown } }) { "no offer" }
        press(driver.views(trip).first { it.id == R.id.buttonAccept && it.isShown })
        check(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO")?.isResumed == true }) { "no pickup; ${backend.requests()}" }
        // At the pickup: the stand-in enables the start ("toggleCanBeVerified").
        backend.driverAt(40.9903, 29.0290)
        val start = (trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO") as evnevo.EvneVoFragment).binding.bottomCard.actionButton
        check(driver.waitUntil { start.isEnabled }) { "start off" }
        press(start)
        driver.waitUntil(500) { false }
        press(positiveButton())
        check(driver.waitUntil { trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING")?.isResumed == true }) { "no ongoing trip" }
        return trip
    }
}
