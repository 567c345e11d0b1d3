package loyalty

import android.app.Activity
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import backend.DriverBackend
import com.lorvonix.ui.home.HostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import start.composeNodes
import start.waitFor
import start.fragments
import start.menuItem
import start.CrashlyticsBuildId

/** Loyalty jobs: the classic campaigns tab, a campaign's detail and joining it, after login. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class LoyaltyJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    /** Bottom tab 3 -> GET campaigns -> "Weekend bonus"; a tap opens its detail (GET campaigns/cmp-1); Join -> POST campaigns/cmp-1 -> congrats dialog. */
    @Test
    fun campaignsListDetailAndJoin() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val host = fragments(main).filterIsInstance<HostFragment>().single()
        host.selectTab(3)
        driver.settle()
        driver.waitUntil(2000) { driver.texts(main).contains("Weekend bonus") }
        assertTrue(driver.texts(main).toString(), driver.texts(main).containsAll(listOf("Weekend bonus", "Finish 10 trips this weekend.")))
        val list = fragments(main).single { it.tag == "CAMPAIGNS" }
        driver.views(list.requireView()).filterIsInstance<TextView>().first { it.text == "Weekend bonus" }.let { v ->
            var p: android.view.View = v
            while (!p.isClickable) p = p.parent as android.view.View
            p.performClick()
        }
        driver.settle()
        driver.waitUntil(3000) { fragments(main).any { it.tag == "CAMPAIGN_DETAIL" && it.isResumed } }
        driver.waitUntil(2000) { false }
        val detail = fragments(main).single { it.tag == "CAMPAIGN_DETAIL" }
        val shown = driver.views(detail.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Weekend bonus", "Finish 10 trips this weekend. \n Trips count from Friday 00:00.", "Join")))
        // Not joined, not ended: neither state's message shows.
        assertTrue(shown.toString(), shown.none { it == "You have joined." || it == "The campaign has ended." })
        val views = (detail as campaign.detail.CampaignDetailFragment).binding
        assertEquals(listOf(true, false, false), listOf(views.actionButton, views.subtitleText, views.amountText).map { it.isShown })
        driver.views(detail.requireView()).filterIsInstance<TextView>().first { it.text == "Join" }.performClick()
        driver.waitUntil(3000) { driver.dialogTexts().isNotEmpty() }
        assertEquals(listOf("Campaign congrats", "You have joined the campaign."), driver.dialogTexts().take(2))
        assertEquals(listOf("GET campaigns", "GET campaigns/cmp-1", "POST campaigns/cmp-1"), backend.requests().filter { it.contains("campaigns") })
    }
    /** cmp-1 has 7 minutes left (timeRemaining 7): a minute later the countdown's labels reach its card. */
    @Test
    fun campaignCountdownReachesTheCard() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        fragments(main).filterIsInstance<HostFragment>().single().selectTab(3)
        driver.settle()
        assertTrue(driver.texts(main).toString(), driver.waitUntil(3000) { "Minutes left: 7" in driver.texts(main) })
        driver.pass(60_000)
        assertTrue(driver.texts(main).toString(), driver.waitUntil(3000) { "Minutes left: 6" in driver.texts(main) })
    }
    /** Menu tab -> the loyalty card (shown as the profile has showLoyalty) -> GET profile/loyalty -> level and progress. */
    @Test
    fun loyaltyLevelAndProgress() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        driver.menuItem(main, "oyalty")
        driver.waitUntil(3000) { backend.requests().any { it.contains("profile/loyalty") } }
        driver.waitUntil(1000) { false }
        assertTrue(fragments(main).any { it is app.loyalty2.LoyaltyFragment && it.isResumed })
        // No trips yet: degree 1 (Bronze), 0 of 100 trips, rating 5,00 of 4,80 for the next degree.
        val shown = driver.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("0 trips this period", "Trips", "100", "Rating", "5,00", "4,80", "Bronze", "Bronze benefits")))
        assertTrue(backend.requests().toString(), "GET profile/loyalty" in backend.requests())
    }
    /** 101 rated trips -> the loyalty screen (profile/loyalty) and its toolbar (the profile's loyaltyDegree) both show Silver. */
    @Test
    fun loyaltyDegreeFromTheTripsIsTheSameOnTheScreenAndItsToolbar() {
        repeat(101) { backend.pastTrip(10000, 5, null, null) }
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        driver.menuItem(main, "oyalty")
        assertTrue(driver.texts(main).toString(), driver.waitUntil(3000) { "Silver benefits" in driver.texts(main) })
        val toolbar = driver.views(main).filterIsInstance<com.lorvonix.ui.loyalty.LoyaltyToolbar>().single { it.isShown }
        val inToolbar = driver.views(toolbar).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(inToolbar.toString(), "Silver" in inToolbar && "Bronze" !in inToolbar)
    }
    /** Remote config flag tieredCampaigns on -> bottom tab 3 is the tiered list: GET driver-campaigns/all/active -> "Trip ladder". */
    @Test
    fun tieredCampaignsList() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val host = fragments(main).filterIsInstance<HostFragment>().single()
        host.options.remoteConfigFlags.tieredCampaigns = true
        host.selectTab(3)
        driver.settle()
        driver.waitUntil(3000) { backend.requests().any { it.contains("driver-campaigns/all") } }
        driver.waitUntil(1000) { false }
        val list = fragments(main).single { it.tag == "TIERED_CAMPAIGN_LIST" } as ui.aldavik.AldaVikListFragment
        // The Compose list reads the view model's paging list: the stand-in's one campaign, not joined yet.
        val item = list.viewModel.pagingList.items.toList().single() as com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
        assertEquals(listOf("tier-1", "Trip ladder", "300 TL"), listOf(item.id, item.title, item.totalPossibleEarnings))
        assertTrue(!item.isEnrolled && item.showJoinButton)
        // The card shows under the filter chips, its title on a line (it was pushed below the screen by a chip stretched to full height).
        val title = driver.waitFor { driver.composeNodes(main).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Trip ladder" } } }
        assertTrue(title.boundsInWindow.toString(), title.boundsInWindow.bottom <= main.window.decorView.height && title.size.width > title.size.height)
        assertTrue(backend.requests().toString(), "GET driver-campaigns/all/active" in backend.requests())
    }
}
