package trip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import backend.DriverBackend
import com.lorvonix.R
import com.lorvonix.service.availability.AvailableStateService
import evnevo.EvneVoFragment
import app.sytavia.SytaViaFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppDriver
import start.CrashlyticsBuildId
import start.tripOffered
import java.time.Duration

/**
 * Trip offers and the trip: the backend stand-in offers a trip; the online service (AvailableStateService)
 * gets it on the socket and opens the trip container over the lock screen with the offer list, where the driver
 * answers it; an accepted offer goes on to the pickup screen (start, cancel, chat) and the ongoing trip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class TripOfferTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun anOfferOverTheLockScreenIsAcceptedAndThePickupScreenOpens() {
        val trip = offerOnScreen()
        assertEquals(listOf("Kadikoy Square", "Besiktas Pier", "Reject", "Accept"), driver.texts(trip))
        click(trip, R.id.buttonAccept)
        assertTrue(waitFrames { (trip as FragmentActivity).supportFragmentManager.findFragmentByTag("TRIP_EVNEVO") is EvneVoFragment })
        assertEquals("ACTIVE", backend.tripStatus())
        assertTrue(backend.requests().contains("POST offers/${backend.tripId()}/accept"))
        // The offer's reject time (15 s) runs out after the accept: the accepted offer is not rejected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        driver.waitUntil(1000) { false }
        assertTrue(backend.requests().none { it.endsWith("/reject") })
    }

    /** At the pickup (live support offered by the remote config: its panel shows) the driver starts the trip. */
    @Test
    fun atThePickupTheDriverStartsTheTripAndTheOngoingTripOpens() {
        val trip = pickupOnScreen { ((driver.app as com.lorvonix.DaltaRixDriverApp).generatedComponent() as app.di2.AppComponent).options.get().remoteConfigFlags.sysaViaAvailable = true }
        assertEquals(View.VISIBLE, evneVo(trip).binding.layoutSysaVia.root.visibility)
        assertEquals(listOf("Kadikoy Square", "Ayse", "Start trip", "Cancel trip", "Chat"), driver.texts(trip))
        // The start button is off until the stand-in, the driver near the pickup, sends "toggleCanBeVerified".
        val start = evneVo(trip).binding.bottomCard.actionButton
        assertEquals(false, start.isEnabled)
        backend.driverAt(40.9903, 29.0290)
        assertTrue(waitFrames { start.isEnabled })
        tap(start)
        confirm()
        assertTrue(waitFrames { trip.supportFragmentManager.findFragmentByTag("TRIP_ONGOING") is SytaViaFragment })
        assertEquals("ONGOING", backend.tripStatus())
    }

    @Test
    fun fromThePickupTheDriverChatsWithTheRider() {
        val trip = pickupOnScreen()
        // The endpoint form offers only the fixed gRPC hosts; the chat is pointed at the stand-in's gRPC port.
        app.endpoints.EndpointConfig.grpcUrl.set("127.0.0.1:${backend.grpcPort()}")
        tap(evneVo(trip).binding.chatButton)
        assertTrue(waitFrames { trip.supportFragmentManager.findFragmentByTag("CHAT")?.isResumed == true })
        assertTrue(waitFrames { backend.chatStreams() == 1 }) // the history loaded, the stream open
        backend.sendRiderMessage("I am at the gate")
        assertTrue(waitFrames { driver.texts(trip).contains("I am at the gate") })
        frames(20)
        assertEquals(1, driver.texts(trip).count { it == "I am at the gate" })
        val views = views(trip.window.decorView)
        views.filterIsInstance<android.widget.EditText>().first { it.id == R.id.chatMessageInput }.setText("Two minutes")
        tap(views.first { it.id == R.id.chatSendButton })
        assertTrue(waitFrames { backend.chatMessages().any { it.endsWith(": Two minutes") } })
    }

    /** The rider cancels the accepted trip (socket "cancelTrip"): the driver sees the message once; its OK restores the session. */
    @Test
    fun theRiderCancelsTheAcceptedTrip() {
        val trip = pickupOnScreen()
        backend.cancelTripByRider("The rider cancelled the trip.")
        assertTrue(waitFrames { driver.dialogTexts().contains("The rider cancelled the trip.") })
        assertEquals(null, backend.tripStatus())
        frames(20)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        val restores = backend.requests().count { it == "GET app/restore" }
        tap(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first())
        assertTrue(waitFrames { backend.requests().count { it == "GET app/restore" } > restores })
    }

    /** At the pickup the trip room tells where the rider is (socket "updatedRiderLocation"): the rider's pin moves there. */
    @Test
    fun atThePickupTheRidersPlaceMovesTheRiderPin() {
        val trip = pickupOnScreen()
        val pin = { evneVo(trip).binding.mapView.pinMarkers.firstOrNull { it.userData == "LIVE_LOCATION" }?.geometry }
        backend.riderAt(40.9911, 29.0302)
        assertTrue(waitFrames { pin()?.latitude == 40.9911 })
        backend.riderAt(40.9920, 29.0310)
        assertTrue(waitFrames { pin()?.latitude == 40.9920 })
        assertEquals(29.0310, pin()!!.longitude, 1e-9)
    }

    @Test
    fun atThePickupTheDriverCancelsTheTrip() {
        val trip = pickupOnScreen()
        val id = backend.tripId()
        assertEquals(View.GONE, evneVo(trip).binding.layoutSysaVia.root.visibility)
        tap(evneVo(trip).binding.cancelTripButton)
        confirm()
        assertTrue(waitFrames { backend.requests().contains("POST trips/$id/cancel") })
        assertEquals(null, backend.tripStatus())
        assertTrue(waitFrames { driver.dialogTexts().contains("The trip is cancelled.") })
    }

    /**
     * At the pickup a minute after the driver arrived (the stand-in's waiting counter), with chat offered: Cancel trip
     * first asks to contact the rider; its yes opens the chat and nothing is cancelled.
     */
    @Test
    fun afterAMinutesWaitCancelAsksToContactTheRiderFirst() {
        val trip = pickupOnScreen()
        backend.atPickupSince(61)
        assertTrue(waitFrames { evneVo(trip).viewModel().waitingSeconds >= 60 })
        tap(evneVo(trip).binding.cancelTripButton)
        assertTrue(waitFrames { driver.dialogTexts().contains(trip.getString(R.string.message_string_0419)) })
        confirm()
        assertTrue(waitFrames { trip.supportFragmentManager.findFragmentByTag("CHAT")?.isResumed == true })
        assertEquals("ACTIVE", backend.tripStatus())
    }

    /** An accept the stand-in refuses (the trip taken meanwhile): the row shows the message, its buttons off. */
    @Test
    fun aRefusedAcceptMarksTheOfferWithItsMessage() {
        val trip = offerOnScreen()
        backend.acceptOffer()
        click(trip, R.id.buttonAccept)
        assertTrue(waitFrames { driver.texts(trip).contains(trip.getString(R.string.common_error_message)) })
        assertTrue(waitFrames { views(trip.window.decorView).filter { it.isShown && (it.id == R.id.buttonAccept || it.id == R.id.buttonReject) }.none { it.isEnabled } })
        driver.png(trip, "offer-refused")
    }

    @Test
    fun theDriverRejectsAnOfferAndTheContainerCloses() {
        val trip = offerOnScreen()
        val id = backend.tripId()
        click(trip, R.id.buttonReject)
        assertTrue(waitFrames { trip.isFinishing })
        assertTrue(backend.requests().contains("POST offers/$id/reject"))
        assertEquals(null, backend.tripStatus())
    }

    /**
     * The rider withdraws the offer (socket "cancelCall"): its row shows the message and can no longer be accepted or
     * rejected; it fades out and, the only offer, the container closes.
     */
    @Test
    fun theRiderWithdrawsTheOfferAndItsRowTakesTheMessage() {
        val trip = offerOnScreen()
        backend.cancelOffer("The rider cancelled.")
        assertTrue(waitFrames { driver.texts(trip).contains("The rider cancelled.") })
        assertTrue(waitFrames { views(trip.window.decorView).filter { it.isShown && (it.id == R.id.buttonAccept || it.id == R.id.buttonReject) }.map { it.isEnabled } == listOf(false, false) })
        driver.png(trip, "offer-withdrawn")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(waitFrames { trip.isFinishing })
        assertTrue(backend.requests().none { it.endsWith("/accept") || it.endsWith("/reject") })
    }

    @Test
    fun theTitleRowRejectsAllOffers() {
        val trip = offerOnScreen()
        tap(views(trip.window.decorView).first { it.id == R.id.recycler_panel_binding_id })
        assertTrue(waitFrames { trip.isFinishing })
        assertTrue(waitFrames { backend.requests().contains("DELETE offers") })
    }

    // ------------------------------------------------------------------ helpers

    /** An offer accepted: the trip container on the pickup screen. */
    private fun pickupOnScreen(beforeAccept: () -> Unit = {}): FragmentActivity {
        val trip = offerOnScreen() as FragmentActivity
        beforeAccept()
        click(trip, R.id.buttonAccept)
        check(waitFrames { trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO")?.isResumed == true })
        frames(10)
        return trip
    }

    private fun evneVo(trip: FragmentActivity) = trip.supportFragmentManager.findFragmentByTag("TRIP_EVNEVO") as EvneVoFragment

    /** The positive button of the dialog on top. */
    private fun confirm() {
        frames(5)
        val dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog" }
        tap(views(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text.startsWith("Positive") })
        frames(2)
    }

    /**
     * Logged in and online (the AvailableStateService on its socket), the stand-in offers a trip while the phone is
     * locked; returns the trip container the service opens.
     */
    private fun offerOnScreen(): Activity = driver.tripOffered()

    private fun frames(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)) }

    private fun waitFrames(done: () -> Boolean) = driver.waitUntil(8_000) { frames(2); done() }

    private fun click(activity: Activity, id: Int) {
        tap(views(activity.window.decorView).filterIsInstance<Button>().first { it.id == id && it.isShown })
    }

    /** A tap as the driver makes it: only on a control shown and enabled. */
    private fun tap(view: View) {
        check(view.isShown && view.isEnabled) { "not tappable: $view" }
        view.performClick()
        frames(2)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
