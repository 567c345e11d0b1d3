package home

import android.view.View
import app.binding.HomeBinding
import app.home.viewmodel.HomeFragment
import backend.DriverBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.CrashlyticsBuildId
import app.extensions.getResultValue
import org.robolectric.Shadows.shadowOf
import com.lorvonix.service.availability.AvailableStateService
import org.robolectric.shadows.ShadowSettings
import start.AppDriver

/** The home tab: its map, status and cards, going online and busy, and what it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class HomeTabTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    private fun home(): HomeFragment {
        ShadowSettings.setCanDrawOverlays(true)
        val main = Home.open(driver)
        return driver.waitFor { Home.fragments(main).filterIsInstance<HomeFragment>().singleOrNull() }
    }

    @Test
    fun goingOnlineThenBusyReachesTheBackendAndTurnsTheSwitch() {
        val home = home()
        val switch = (home.binding as HomeBinding).availabilitySwitch
        val toggle = switch.findViewById<android.widget.CompoundButton>(com.lorvonix.R.id.toggle)!!
        assertEquals(-1, backend.availability())

        // Without the overlay permission (offers are shown over other apps) the driver stays busy: nothing is sent.
        ShadowSettings.setCanDrawOverlays(false)
        tap(switch.findViewById(com.lorvonix.R.id.primaryText)!!)
        driver.waitUntil(1000) { false }
        assertTrue(backend.requests().none { it == "POST driver/available" } && !toggle.isChecked)

        ShadowSettings.setCanDrawOverlays(true)
        tap(switch.findViewById(com.lorvonix.R.id.primaryText)!!)
        assertTrue(backend.requests().toString(), driver.waitUntil { backend.availability() == 0 && toggle.isChecked })
        assertTrue(backend.requests().contains("POST driver/available"))
        // Online, the foreground service that keeps the driver available (and waits for offers) runs.
        assertTrue(started().contains(AvailableStateService::class.java.name to "startForeground"))

        tap(switch.findViewById(com.lorvonix.R.id.secondaryText)!!)
        assertTrue(driver.waitUntil { backend.availability() == -1 && !toggle.isChecked })
        assertEquals("POST driver/unavailable", backend.requests().last())
        assertTrue(started().contains(AvailableStateService::class.java.name to "stopForeground"))
    }

    /** Going busy, refused by the backend: the driver stays online, the switch on and the available service running. */
    @Test
    fun busyRefusedByTheBackendKeepsTheDriverOnline() {
        val switch = (home().binding as HomeBinding).availabilitySwitch
        val toggle = switch.findViewById<android.widget.CompoundButton>(com.lorvonix.R.id.toggle)!!
        tap(switch.findViewById(com.lorvonix.R.id.primaryText)!!)
        assertTrue(driver.waitUntil { backend.availability() == 0 && toggle.isChecked })
        started()
        backend.refuse("POST driver/unavailable", "Try again later.")
        tap(switch.findViewById(com.lorvonix.R.id.secondaryText)!!)
        assertTrue(driver.waitUntil { "POST driver/unavailable" in backend.requests() })
        driver.waitUntil(1000) { false }
        assertTrue(toggle.isChecked)
        assertTrue(started().none { it == (AvailableStateService::class.java.name to "stopForeground") })
    }

    /** Online, then the phone reports no connection: the driver's tap on busy is refused, so the switch stays online, as the backend has it. */
    @Test
    fun busyTappedWithoutAConnectionLeavesTheSwitchOnlineAsTheBackendHasIt() {
        val switch = (home().binding as HomeBinding).availabilitySwitch
        val toggle = switch.findViewById<android.widget.CompoundButton>(com.lorvonix.R.id.toggle)!!
        tap(switch.findViewById(com.lorvonix.R.id.primaryText)!!)
        assertTrue(driver.waitUntil { backend.availability() == 0 && toggle.isChecked })
        shadowOf(driver.app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(switch.findViewById(com.lorvonix.R.id.secondaryText)!!)
        driver.waitUntil(2000) { false }
        assertTrue(backend.availability() == 0 && toggle.isChecked)
    }

    @Test
    fun homeShowsTheAnnouncementCardAndGridAndTheCardOpensItsDetail() {
        backend.demand(41.0, 29.0, 3, 0)
        val home = home()
        val cards = (home.binding as HomeBinding).cardStack
        assertTrue(driver.waitUntil { cards.childCount > 0 })
        assertEquals(listOf("Welcome"), Home.texts(cards))
        // The demand grid of the driver's region (its url from app/options/maps) reaches the map: the stand-in's one cell in level 3's colour.
        assertTrue(backend.requests().toString(), driver.waitUntil { home.deferredInitializer.value.gridModels != null })
        val cell = home.deferredInitializer.value.gridModels!!.single()
        assertEquals(listOf("#E53935", 0, 41.0, 29.0), listOf(cell.color, cell.bonus, cell.coordinates[0][0], cell.coordinates[0][1]))
        assertTrue(backend.requests().containsAll(listOf("GET announcements", "GET app/options/maps", "GET static/grid.json")))

        val main = home.requireActivity() // the detail replaces the home fragment in the container
        tap(cards.getChildAt(cards.childCount - 1))
        val detail = driver.waitFor { Home.fragments(main).firstOrNull { it.tag == "ANNOUNCEMENT_DETAIL" && it.isResumed } }
        assertTrue(detail is announcement.detail.AnnouncementDetailFragment)
        assertTrue(driver.waitUntil { Home.texts(detail.requireView()).containsAll(listOf("Welcome", "Drive safe.")) })
        assertTrue(backend.requests().contains("GET announcements/ann-1"))
    }

    @Test
    fun regionIconOpensTheZoneChoiceWithTheDriversZones() {
        val home = home()
        tap((home.binding as HomeBinding).iconImage)
        val zones = driver.waitFor { Home.fragments(home.requireActivity()).filterIsInstance<mirinia.MiriNiaFragment>().firstOrNull { it.isResumed } }
        assertTrue(driver.waitUntil { zones.viewModel.zones.getResultValue() != null })
        assertEquals("Choose region", Home.texts(zones.requireView()).first())
        assertEquals(listOf("Kadikoy", "Besiktas", "Airport"), zones.viewModel.zones.getResultValue()!!.map { it.name })
        // The sheet's list draws a row for each zone.
        assertTrue(driver.waitUntil { Home.texts(zones.requireView()).containsAll(listOf("Kadikoy", "Besiktas", "Airport")) })
        // Choosing a zone (as its sheet row does) marks it on the list; choosing it again unmarks it.
        zones.viewModel.onRegionSelected("zone-2")
        driver.settle()
        assertEquals(listOf("zone-2"), zones.viewModel.zones.getResultValue()!!.filter { it.isSelected }.map { it.id })
        zones.viewModel.onRegionSelected("zone-2")
        driver.settle()
        assertTrue(zones.viewModel.zones.getResultValue()!!.none { it.isSelected })
    }

    @Test
    fun anAnnouncementUpdateOverTheSocketBringsItsCardHomeWhichOpensItsDetail() {
        val home = home()
        val cards = (home.binding as HomeBinding).cardStack
        assertTrue(driver.waitUntil { cards.childCount > 0 })
        backend.announce("ann-2", "Airport queue open", "Join the queue.")
        assertTrue(driver.waitUntil { backend.socketClients() == 1 }) // the app's socket alone, in the driver room
        backend.sendIncomingUpdate(2) // ANNOUNCEMENT: home fetches the announcements again
        assertTrue(backend.requests().toString(), driver.waitUntil { "Airport queue open" in Home.texts(cards) })
        assertEquals(2, backend.requests().count { it == "GET announcements" })
        // The top card (Welcome) closed, the new one opens its detail.
        val main = home.requireActivity()
        tap(Home.views(cards).first { it.id == com.lorvonix.R.id.closeCardButton && it.isShown })
        assertTrue(driver.waitUntil { Home.texts(cards) == listOf("Airport queue open") })
        tap(cards.getChildAt(cards.childCount - 1))
        val detail = driver.waitFor { Home.fragments(main).firstOrNull { it.tag == "ANNOUNCEMENT_DETAIL" && it.isResumed } }
        assertTrue(driver.waitUntil { Home.texts(detail.requireView()).containsAll(listOf("Airport queue open", "Join the queue.")) })
        assertTrue(backend.requests().contains("GET announcements/ann-2"))
    }

    @Test
    fun aBioVerificationUpdateOverTheSocketShowsTheVerifyPopupWhoseButtonOpensVerification() {
        backend.askBioVerification() // the stand-in's profile now says a verification is in progress, with its popup
        val main = home().requireActivity()
        assertTrue(driver.waitUntil { backend.socketClients() == 1 })
        val profiles = backend.requests().count { it == "GET profile" }
        backend.sendIncomingUpdate(11) // BIO_VERIFICATION: home reads the profile again and checks the verification
        val alert = driver.waitFor { main.supportFragmentManager.findFragmentByTag("DEFAULT_ALERT_TAG") as? androidx.fragment.app.DialogFragment }
        driver.settle()
        assertTrue(backend.requests().count { it == "GET profile" } > profiles)
        val popup = Home.views(alert.dialog!!.window!!.decorView).filterIsInstance<android.widget.TextView>()
        assertTrue(popup.map { it.text.toString() }.containsAll(listOf("Verify your face", "Take a selfie to stay online.", "Verify now", "Later")))
        popup.first { it.text.toString() == "Verify now" }.performClick()
        assertTrue(backend.requests().toString(), driver.waitUntil { "PUT profile/bio-verification/seen" in backend.requests() })
    }

    /** The popup seen (Verify now), the next BIO_VERIFICATION update finds it still in progress but no popup asked: none shows. */
    @Test
    fun aBioVerificationUpdateAfterThePopupWasSeenShowsItNoMore() {
        backend.askBioVerification()
        home()
        assertTrue(driver.waitUntil { backend.socketClients() == 1 })
        backend.sendIncomingUpdate(11)
        assertTrue(driver.waitUntil { "Verify now" in driver.dialogTexts() })
        Home.views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.TextView>()
            .first { it.text.toString() == "Verify now" }.performClick()
        assertTrue(driver.waitUntil { "PUT profile/bio-verification/seen" in backend.requests() && "Verify now" !in driver.dialogTexts() })
        val profiles = backend.requests().count { it == "GET profile" }
        backend.sendIncomingUpdate(11)
        assertTrue(driver.waitUntil { backend.requests().count { it == "GET profile" } > profiles })
        driver.waitUntil(1500) { false }
        assertTrue(driver.dialogTexts().toString(), "Verify now" !in driver.dialogTexts())
    }

    private fun <T : Any> AppDriver.waitFor(find: () -> T?): T {
        var found: T? = null
        waitUntil { found = find(); found != null }
        return found ?: throw AssertionError("not shown in time; stand-in saw ${backend.requests()}")
    }

    /** The services started since the last call, as (class, action). */
    private fun started() = generateSequence { shadowOf(driver.app).nextStartedService }.map { it.component!!.className to it.action }.toList()

    /** A tap as the driver makes it: a while after the last one (the app drops taps within a second of another). */
    private fun tap(view: View) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        view.performClick()
        driver.settle()
    }
}
