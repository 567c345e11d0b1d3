package trip

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.Button
import app.service.floating.FloatingWidgetService
import com.lorvonix.domain.model.TripOfferUIModel
import org.robolectric.shadows.ShadowSettings
import androidx.fragment.app.FragmentActivity
import app.hilt2.SearchQueryAdapter
import app.hilt2.SearchQueryFragment
import app.sytavia.SytaViaFragment
import backend.DriverBackend
import com.lorvonix.R
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.ui.trip.TripActivity
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import evnevo.EvneVoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.CrashlyticsBuildId
import start.tripOffered
import java.time.Duration

/**
 * The trip under way: the ongoing trip with its route and a destination change, the pickup's card payment,
 * the next-trip offer, the call-centre sheet, the POS result and the floating trip bubble, against the backend stand-in.
 * Where Play services are present (the soft-POS needs them), their fused location answers from LocationManager, as in
 * LocationJobsTest (the card payment sends the last location).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class, home.PlayServicesPresent::class, services.FusedFromLocationManager::class],
    instrumentedPackages = [CrashlyticsBuildId.PACKAGE, home.PlayServicesPresent.PACKAGE, services.FusedFromLocationManager.PACKAGE])
class TripOngoingTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() {
        home.PlayServicesPresent.present = false
        backend.stop()
    }

    @Test
    fun theOngoingTripDrawsTheRouteAndTheDriverChangesTheDestination() {
        val trip = ongoingOnScreen()
        val ongoing = trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING") as SytaViaFragment
        assertEquals("Ayse", ongoing.binding.topCard.subtitleText.text.toString())
        // The route to the trip's destination is drawn.
        assertTrue(waitFrames { ongoing.viewModel().locationAddressLive.value?.second == "ActiveTrip" })
        tap(ongoing.binding.centerCard.button)
        val search = waitFor { trip.supportFragmentManager.findFragmentByTag("MAP_SEARCH_QUERY") as? SearchQueryFragment }
        "Galata Tower".forEach { search.binding.searchBinding.toolbar.binding.mInputField.append(it.toString()); driver.settle() }
        // The screen's opening search (no text) may answer after this one: click once the place found is listed.
        val places = search.binding.recyclerView.adapter as SearchQueryAdapter
        assertTrue(waitFrames { search.binding.recyclerView.childCount > 0 && places.currentList.firstOrNull()?.title == "Galata Tower" })
        tap(search.binding.recyclerView.getChildAt(0))
        val id = backend.tripId()
        assertTrue(waitFrames { backend.requests().contains("PUT trips/$id/destination") })
        assertEquals("Galata Tower", backend.tripDestination())
        // The stand-in confirms the new destination (the place's point) and the route is drawn again to it.
        assertTrue(waitFrames { ongoing.viewModel().locationAddressLive.value?.second == "DestinationUpdate" })
        val to = ongoing.viewModel().locationAddressLive.value!!.first
        assertEquals(listOf(41.0256, 28.9742), listOf(to.latitude, to.longitude))
    }

    /**
     * A driver whose profile allows the soft-POS (registered and active), on an NFC phone with Play services and the
     * POS app: the pickup asks for the POS status and shows its card button; a tap opens the card payment for the
     * pickup, where 18500 typed (kuruş) shows as 185,00 TL with its commission, 3,70 TL, and the total; the pay button
     * is on once the commission is in; its tap asks with the total (188,70 TL) and the yes starts the payment
     * (payments/init) and opens the POS app.
     */
    @Test
    fun thePickupsCardButtonOpensTheCardPaymentAndThePayTapStartsIt() {
        shadowOf(driver.app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(driver.app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.daltarix.pelnelin"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.daltarix.pelnelin" } })
        backend.enablePos()
        val trip = offerOnScreen() as FragmentActivity
        home.PlayServicesPresent.present = true
        click(trip, R.id.buttonAccept)
        val pickup = waitFor { trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO")?.takeIf { it.isResumed } as? EvneVoFragment }
        assertTrue(waitFrames { "GET bitaksipos/status" in backend.requests() && pickup.binding.fab.isShown })
        tap(pickup.binding.fab)
        val opened = waitFor { shadowOf(trip).nextStartedActivity }
        assertEquals(PelneLinPaymentActivity::class.java.name, opened.component!!.className)
        assertEquals(PaymentSourceType.PRE_TRIP, opened.getSerializableExtra("page_source"))
        val payment = driver.open(opened) as PelneLinPaymentActivity
        assertEquals(false, payment.binding.buttonEndTripGetPayment.isEnabled)
        payment.binding.inputField.setText("18500")
        // The amount is typed in kuruş and shows in lira; its commission (2% at the stand-in) and the total with it.
        assertTrue(waitFrames { "POST bitaksipos/calculate-commission" in backend.requests() && payment.binding.valueView.text.toString() == "188,70 TL" })
        assertTrue(waitFrames { listOf(payment.binding.subtitleView.text.toString(), payment.binding.toolbarBinding.valueView.text.toString()) == listOf("185,00 TL", "3,70 TL") })
        assertTrue(waitFrames { payment.binding.buttonEndTripGetPayment.isEnabled })
        tap(payment.binding.buttonEndTripGetPayment)
        assertTrue(waitFrames { "188,70 TL" in driver.dialogTexts() })
        assertFalse("POST bitaksipos/payments/init" in backend.requests())
        confirm()
        assertTrue(waitFrames { "POST bitaksipos/payments/init" in backend.requests() })
        val pos = waitFor { shadowOf(payment).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity }
        assertTrue(pos.dataString!!.startsWith("https://provisionpay.page.link/payment?paymentSessionToken=pos-"))
    }

    /** The next trip accepted shows on the ongoing trip; the trip room's way left to its pickup ("updateNextLocation") updates its card. */
    @Test
    fun aNextTripOfferDuringTheTripIsAcceptedAndShownOnTheOngoingTrip() {
        val (trip, card) = nextTripOnScreen()
        assertTrue(card.isResumed)
        assertEquals(listOf("Mert", "Taksim Square"), driver.texts(trip).dropWhile { it != "Mert" }.take(2))
        assertEquals("ACTIVE", backend.nextTripStatus())
        backend.driverAt(41.0370, 28.9850) // at the next pickup: 0 m, under a minute
        val left = listOf(trip.getString(R.string.format_extensions_kt_string, 1), trip.getString(R.string.format_extensions_kt_string_03cd, "0"))
        assertTrue(waitFrames { driver.texts(trip).containsAll(left) })
    }

    /** The rider withdraws the next-trip offer during the trip (socket "cancelNextCall"): its row takes the message. */
    @Test
    fun theRiderWithdrawsTheNextTripOfferAndItsRowTakesTheMessage() {
        val (trip, _) = nextOfferOnScreen()
        backend.cancelNextOffer("The rider withdrew the next trip.")
        val offers = (trip.supportFragmentManager.findFragmentByTag("TRIP_REQUEST") as app.trip.request.TripRequestFragment).viewModel.offers
        assertTrue(waitFrames { offers.single().expiredDescription == "The rider withdrew the next trip." })
        assertEquals(null, backend.nextTripStatus())
    }

    /** From the next trip's card the driver cancels it (after confirming); the backend's message shows. */
    @Test
    fun theDriverCancelsTheNextTripFromItsCard() {
        val (_, card) = nextTripOnScreen()
        val id = backend.requests().last { it.startsWith("POST offers/") }.removePrefix("POST offers/").removeSuffix("/accept")
        tap(card.binding.primaryButton)
        confirm()
        assertTrue(waitFrames { backend.requests().contains("POST trips/$id/cancel") })
        assertEquals(null, backend.nextTripStatus())
        assertTrue(waitFrames { driver.dialogTexts().contains("The next trip is cancelled.") })
    }

    @Test
    fun inTheBackgroundTheTripBubbleHoldsTheNextOfferAndATapOpensIt() {
        val trip = ongoingOnScreen()
        tap((trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING") as SytaViaFragment).binding.nextTripSwitch)
        assertTrue(waitFrames { backend.requests().contains("PUT driver/next-trip-preference") })
        // The phone unlocked, the app not in front, drawing over other apps allowed: the trip service shows its bubble.
        shadowOf(driver.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(false)
        ShadowSettings.setCanDrawOverlays(true)
        val service = tripService() as FloatingWidgetService
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        val bubble: android.view.View = waitFor { windows.views.filterIsInstance<android.widget.ImageView>().singleOrNull() }
        val next = backend.putNextTripOffer()
        assertTrue(waitFrames { service.tripOffer?.id == next })
        tap(bubble)
        val opened = waitFor { shadowOf(service).nextStartedActivity }
        assertEquals(TripActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("offerTrip", false))
        assertEquals(listOf(next), opened.getParcelableArrayListExtra<TripOfferUIModel>("argCachedOffers")!!.map { it.id })
        assertTrue(windows.views.none { it is android.widget.ImageView })
    }

    /** The POS app returns (the receipt deep link) without its result: the result screen counts the payment as failed. */
    @Test
    fun thePosAppReturnsWithoutAResultAndTheResultScreenShowsTheCardError() {
        ShadowChoreographer.setPaused(true) // the result screen animates on every frame; frames follow the looper clock
        driver.login()
        val screen = driver.open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/receipt"))
            .setClassName(driver.app.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
        val result = waitFor { start.fragments(screen).filterIsInstance<ui.pelnelin.posresult.PelneLinResultFragment>().firstOrNull() }
        val state = waitFor { result.viewModel.uiState2.value as? ui.pelnelin.posresult.ResultUiState.Content }
        assertEquals(driver.app.getString(R.string.default_card_error_message),
            (state.result as ui.pelnelin.posresult.TransactionResult.Fail).cause)
    }

    /** The POS app returns with its result, which the app cannot read (its AES key is a placeholder): the card error. */
    @Test
    fun thePosAppReturnsWithAResultTheAppCannotReadAndTheResultScreenShowsTheCardError() {
        ShadowChoreographer.setPaused(true)
        driver.login()
        app.preferences.SharedPreferencesStore(driver.app).setUnhandledPaymentToken(backend.posPayment(15000))
        val screen = driver.open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp-driver://app/receipt?data=cmVzdWx0"))
            .setClassName(driver.app.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
        val result = waitFor { start.fragments(screen).filterIsInstance<ui.pelnelin.posresult.PelneLinResultFragment>().firstOrNull() }
        val state = waitFor { result.viewModel.uiState2.value as? ui.pelnelin.posresult.ResultUiState.Content }
        assertEquals(driver.app.getString(R.string.default_card_error_message),
            (state.result as ui.pelnelin.posresult.TransactionResult.Fail).cause)
    }

    // ------------------------------------------------------------------ helpers

    /** The next-trip offer accepted: the trip container and the next trip's card on the ongoing trip. */
    private fun nextTripOnScreen(): Pair<FragmentActivity, app.nexttrip.NextTripFragment> {
        val (trip, next) = nextOfferOnScreen()
        assertEquals(listOf("Taksim Square", "Reject", "Accept"), driver.texts(trip))
        click(trip, R.id.buttonAccept)
        check(waitFrames { backend.requests().contains("POST offers/$next/accept") })
        val back = waitFor { trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING")?.takeIf { it.isResumed } as? SytaViaFragment }
        return trip to waitFor { back.childFragmentManager.findFragmentById(R.id.nextTripFrameLayout) as? app.nexttrip.NextTripFragment }
    }

    /**
     * On the ongoing trip the driver switches next trips on; the stand-in offers one and the trip service opens the
     * offer in the trip container.
     */
    private fun nextOfferOnScreen(): Pair<FragmentActivity, String> {
        val trip = ongoingOnScreen()
        val service = tripService()
        tap((trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING") as SytaViaFragment).binding.nextTripSwitch)
        check(waitFrames { backend.requests().contains("PUT driver/next-trip-preference") })
        val next = backend.putNextTripOffer()
        val offer = waitFor { (shadowOf(driver.app).nextStartedActivity ?: shadowOf(service).nextStartedActivity)?.takeIf { it.component?.className == TripActivity::class.java.name } }
        check(driver.open(offer) === trip)
        frames(10)
        return trip to next
    }

    /** Logged in and online, an offer accepted and the trip started: the trip container on the ongoing trip. */
    private fun ongoingOnScreen(): FragmentActivity {
        val trip = offerOnScreen() as FragmentActivity
        click(trip, R.id.buttonAccept)
        check(waitFrames { trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO")?.isResumed == true })
        frames(10)
        backend.driverAt(40.9903, 29.0290) // at the pickup: the stand-in enables the start ("toggleCanBeVerified")
        val start = (trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO") as EvneVoFragment).binding.bottomCard.actionButton
        check(waitFrames { start.isEnabled }) { "start off" }
        tap(start)
        confirm()
        check(waitFrames { trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING")?.isResumed == true })
        frames(10)
        return trip
    }

    /** The positive button of the dialog on top. */
    private fun confirm() {
        frames(5)
        val dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog" }
        tap(driver.views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text.startsWith("Positive") })
    }

    /** Logged in and online (AvailableStateService on its socket), the stand-in offers a trip: the trip container. */
    private fun offerOnScreen(): Activity = driver.tripOffered()

    /** The trip service that TripManager starts with the trip (Robolectric records the start; it is built here). */
    private fun tripService(): android.app.Service {
        val intent = generateSequence { shadowOf(driver.app).nextStartedService }
            .first { it.component?.className == com.lorvonix.service.trip.ActiveTripService::class.java.name }
        val service = Robolectric.buildService(com.lorvonix.service.trip.ActiveTripService::class.java, intent).create().startCommand(0, 1).get()
        frames(10)
        return service
    }

    private fun frames(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)) }

    private fun waitFrames(done: () -> Boolean) = driver.waitUntil(20_000) { frames(2); done() }

    private fun <T> waitFor(find: () -> T?): T {
        var found: T? = null
        waitFrames { found = find(); found != null }
        return checkNotNull(found) { "not found; ${driver.texts(ShadowDialog.getLatestDialog()?.ownerActivity ?: return@checkNotNull "")}" }
    }

    private fun click(activity: Activity, id: Int) {
        tap(driver.views(activity).filterIsInstance<Button>().first { it.id == id && it.isShown })
    }

    /** A tap as the driver makes it: only on a control shown and enabled. */
    private fun tap(view: android.view.View) {
        check(view.isShown && view.isEnabled) { "not tappable: $view" }
        view.performClick()
        frames(2)
    }
}
