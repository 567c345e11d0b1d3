package loyalty

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.DriverBackend
import com.lorvonix.ui.home.HostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import start.CrashlyticsBuildId
import start.fragments
import start.menuItem
import start.route
import start.composeNodes
import start.composeTexts
import start.waitFor

/** More loyalty jobs: past calls, feedback, announcements, the loyalty sheets and the deep-link routes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class LoyaltyMoreTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    /** Menu item 3 -> GET trips?type=successful: the driver's finished trip; the cancels tab -> the offer the rider withdrew. */
    @Test
    fun pastCallsTripsAndCancels() {
        backend.pastTrip(25000, null, null, null)
        backend.putTripOffer()
        backend.cancelOffer("The rider gave up.")
        val main = login()
        driver.menuItem(main, "ast calls")
        val screen = driver.waitFor { fragments(main).filterIsInstance<app.loyalty.pastcalls.PastCallsFragment>().firstOrNull { it.isResumed } }
        val trips = driver.waitFor { screen.childFragmentManager.findFragmentByTag("PAST_CALLS_TRIP")?.takeIf { it.isResumed } }
        assertTrue(driver.waitUntil { rows(trips).size == 1 })
        assertTrue(rows(trips).toString(), rows(trips).single().any { it.contains("250") })
        screen.binding<app.binding.TabLayoutBinding>().tabLayout.getTabAt(1)!!.select()
        val cancels = driver.waitFor { screen.childFragmentManager.findFragmentByTag("PAST_CALLS_CANCEL")?.takeIf { it.isResumed } }
        assertTrue(driver.waitUntil { rows(cancels).size == 1 })
        // A cancelled call has no fee (no price text) and says who cancelled it (the stand-in's CLIENT: the passenger).
        assertEquals(2, rows(cancels).single().size)
        assertTrue(rows(cancels).toString(), rows(cancels).single()[1].contains("passenger"))
        // Back on the trips tab: its page is reused with the trips loaded before, no new request.
        screen.binding<app.binding.TabLayoutBinding>().tabLayout.getTabAt(0)!!.select()
        assertTrue(driver.waitUntil { trips.isResumed && rows(trips).size == 1 })
        assertEquals(2, backend.requests().count { it == "GET trips" })
    }

    /**
     * Menu item 5 -> GET profile/stars and profile/comments: the rating and the riders' comments; with more than four
     * complaint groups the "see all" link shows, and opens the complaints page (DislikesFragment) with all five.
     */
    @Test
    fun feedbackStarsCommentsAndComplaints() {
        backend.pastTrip(10000, 5, "Very polite driver.", null)
        for (group in listOf("Late arrival", "Route", "Music", "Cleanliness", "Driving")) backend.pastTrip(12000, 4, null, group)
        val main = login()
        driver.menuItem(main, "omments")
        val screen = driver.waitFor { fragments(main).firstOrNull { it.tag == "FEEDBACK_ALL_FEEDBACKS" && it.isResumed } }
        val lists = driver.views(screen.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
        assertTrue(driver.waitUntil { lists.any { l -> items(l).any { it is com.lorvonix.domain.model.uimodel.CommentUIModel } } && texts(screen.requireView()).contains("4,20") })
        assertEquals(listOf(com.lorvonix.domain.model.uimodel.CommentUIModel("Very polite driver.", 5)),
            lists.flatMap { items(it) }.filterIsInstance<com.lorvonix.domain.model.uimodel.CommentUIModel>())
        // The star rows, 5 down to 1, show their stars and all fit on the screen.
        val stars = driver.views(screen.requireView()).filterIsInstance<android.widget.RatingBar>().take(5)
        assertEquals(listOf(5f, 4f, 3f, 2f, 1f), stars.map { it.rating })
        assertTrue(stars.all { it.getGlobalVisibleRect(android.graphics.Rect()) })
        val seeAll = (screen as ui.base2.ViewModelFragment<*, *>).binding.let { it as app.binding.MainContentBinding }.sectionBinding.emptyText
        // The comments' section shows with its list, and the complaints' "see all" with its section.
        assertTrue(lists.single { l -> items(l).any { it is com.lorvonix.domain.model.uimodel.CommentUIModel } }.isShown)
        assertTrue(driver.waitUntil { seeAll.isShown })
        tap(seeAll)
        val dislikes = driver.waitFor { fragments(main).filterIsInstance<app.ui.base.DislikesFragment>().firstOrNull { it.isResumed } }
        val grid = driver.views(dislikes.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        assertEquals(listOf("Late arrival", "Route", "Music", "Cleanliness", "Driving"), items(grid).map { (it as model.TitleModel).title })
        assertTrue(texts(grid).toString(), texts(grid).containsAll(listOf("Late arrival", "1")))
        assertTrue(backend.requests().containsAll(listOf("GET profile/stars", "GET profile/comments")))
    }

    /** Menu item 1 -> GET announcements -> "Welcome"; a tap on its cell opens its detail (GET announcements/ann-1). */
    @Test
    fun announcementsListOpensTheDetail() {
        val main = login()
        driver.menuItem(main, "nnouncement")
        val list = driver.waitFor { fragments(main).filterIsInstance<announcement.AnnouncementListFragment>().firstOrNull { it.isResumed } }
        val rv = (list.binding as app.binding.RecyclerToolbarBinding).recyclerView
        assertTrue(driver.waitUntil { rv.childCount == 1 })
        assertTrue(texts(rv).toString(), texts(rv).containsAll(listOf("Welcome", "Drive safe.")))
        tap(rv.getChildAt(0))
        val detail = driver.waitFor { fragments(main).firstOrNull { it.tag == "ANNOUNCEMENT_DETAIL" && it.isResumed } }
        assertTrue(detail is announcement.detail.AnnouncementDetailFragment)
        assertTrue(driver.waitUntil { texts(detail.requireView()).containsAll(listOf("Welcome", "Drive safe.")) })
        // Opening it marks it read.
        assertTrue(driver.waitUntil { backend.requests().containsAll(listOf("GET announcements/ann-1", "PUT announcements/ann-1")) })
    }

    /** The deep links announcement, loyalty and feedback open their screens inside DeepLinkActivity, with their data (they crashed: layout with no binding). */
    @Test
    fun deepLinkRoutesOpenTheirScreens() {
        login()
        for ((link, shown) in listOf("announcement" to "Welcome", "loyalty" to "Bronze benefits", "feedback" to "5,00")) {
            val screen = driver.route(link)
            assertTrue(link, driver.waitUntil { driver.texts(screen).contains(shown) })
            if (link == "feedback") {
                // No complaint groups (not more than four): the "see all" link stays hidden.
                val feedback = fragments(screen).single { it.tag?.startsWith("app.dispatch.FeedbacksFragment") == true } as ui.base2.ViewModelFragment<*, *>
                assertEquals(View.GONE, (feedback.binding as app.binding.MainContentBinding).sectionBinding.emptyText.visibility)
            }
        }
        assertTrue(backend.requests().containsAll(listOf("GET profile/loyalty", "GET profile/stars")))
    }

    /** Loyalty screen (menu item 2): a tap on the degree row opens its detail sheet: title, description, features. */
    @Test
    fun loyaltyDegreeDetailSheet() {
        val screen = loyalty(login())
        val rows = screen.binding.recyclerView
        assertTrue(driver.waitUntil { rows.childCount > 0 })
        tap(rows.getChildAt(0))
        assertTrue(driver.waitUntil { screen.childFragmentManager.findFragmentByTag("DEGREE_DETAIL")?.isResumed == true })
        assertEquals(listOf("Bronze", "Starting level", "Benefits", "Standard offers", "Ok"), driver.dialogTexts())
    }

    /** Loyalty screen: the info text of the stats opens the info sheet with the next degree's title and description. */
    @Test
    fun loyaltyInfoSheet() {
        val screen = loyalty(login())
        assertTrue(driver.waitUntil { screen.binding.stats.thirdText.hasOnClickListeners() })
        tap(screen.binding.stats.thirdText)
        assertTrue(driver.waitUntil { screen.childFragmentManager.findFragmentByTag("INFO")?.isResumed == true })
        assertEquals(listOf("Next level", "100 trips and a 4.8 rating", "OK"), driver.dialogTexts())
    }

    /**
     * Tiered campaigns on (tab 3): the list card's Join button (TieredCampaignsScreen -> OpenCampaignDetail(id, join = true),
     * which the list's collector hands to openCampaignDetail) opens the detail, which joins the campaign (POST join) and
     * loads it (GET details).
     */
    @Test
    fun tieredCampaignDetailJoinsIt() {
        val main = login()
        val host = fragments(main).filterIsInstance<HostFragment>().single()
        host.options.remoteConfigFlags.tieredCampaigns = true
        host.selectTab(3)
        driver.settle()
        val list = driver.waitFor { fragments(main).firstOrNull { it.tag == "TIERED_CAMPAIGN_LIST" && it.isResumed } as ui.aldavik.AldaVikListFragment? }
        assertTrue(driver.waitUntil { list.viewModel.pagingList.items.isNotEmpty() })
        assertTrue(driver.waitUntil { "Trip ladder" in driver.composeTexts(main) })
        driver.composeNodes(main).first { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            n.children.any { c -> "Join" in c.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } }
        }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
        val detail = driver.waitFor { fragments(main).firstOrNull { it.tag == "TIERED_CAMPAIGN_DETAIL" && it.isResumed } }
        assertTrue(detail is ui.aldavik.detail.AldaVikDetailFragment)
        assertTrue(backend.requests().toString(), driver.waitUntil { "GET driver-campaigns/details/tier-1" in backend.requests() })
        assertTrue(backend.requests().indexOf("POST driver-campaigns/join/tier-1") in 0 until backend.requests().indexOf("GET driver-campaigns/details/tier-1"))
        assertTrue(driver.waitUntil { "Trip ladder" in driver.composeTexts(main) })
    }

    /** Error path: the stand-in refuses the tiered campaign list -> the list screen shows its empty state. */
    @Test
    fun refusedTieredCampaignsShowTheEmptyState() {
        backend.refuse("GET driver-campaigns/all/active", "Campaigns are not available.")
        val host = fragments(login()).filterIsInstance<HostFragment>().single()
        host.options.remoteConfigFlags.tieredCampaigns = true
        host.selectTab(3)
        driver.settle()
        assertTrue(driver.waitUntil { "Tiered campaigns empty" in driver.composeTexts(host.requireActivity()) })
    }

    /** Pull to refresh on the trips tab with no trips: the empty page stops the spinner. */
    @Test
    fun refreshingAnEmptyTabStopsTheSpinner() {
        val main = login()
        driver.menuItem(main, "ast calls")
        val screen = driver.waitFor { fragments(main).filterIsInstance<app.loyalty.pastcalls.PastCallsFragment>().firstOrNull { it.isResumed } }
        val trips = driver.waitFor { screen.childFragmentManager.findFragmentByTag("PAST_CALLS_TRIP")?.takeIf { it.isResumed } } as app.ui.common.PastCallsFragment
        val asked = backend.requests().count { it == "GET trips" }
        trips.binding.refreshLayout.isRefreshing = true
        app.ui.common.PastCallsRefreshListener(trips, com.lorvonix.domain.model.PastCallsTabType.TRIPS).onRefresh()
        assertTrue(driver.waitUntil { backend.requests().count { it == "GET trips" } > asked && !trips.binding.refreshLayout.isRefreshing })
    }

    /** Error path: the stand-in refuses past trips -> the trips tab shows the backend's message in an error dialog. */
    @Test
    fun refusedPastTripsShowTheBackendMessage() {
        val main = login()
        backend.refuse("GET trips", "Past trips are not available.")
        driver.menuItem(main, "ast calls")
        assertTrue(driver.waitUntil { "Past trips are not available." in driver.dialogTexts() })
    }

    private fun loyalty(main: Activity): app.loyalty2.LoyaltyFragment {
        driver.menuItem(main, "oyalty")
        return driver.waitFor { fragments(main).filterIsInstance<app.loyalty2.LoyaltyFragment>().firstOrNull { it.isResumed } }
    }

    private fun login(): Activity = driver.login().also { driver.waitUntil(2000) { false } }

    private fun items(list: androidx.recyclerview.widget.RecyclerView): List<Any?> =
        (list.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList.orEmpty()

    private fun rows(tab: androidx.fragment.app.Fragment): List<List<String>> {
        val rv = (tab as app.ui.common.PastCallsFragment).binding.recyclerView
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    private fun texts(root: View): List<String> = driver.views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    /** A tap as the driver makes it: a while after the last one (the app drops taps within a second of another). */
    private fun tap(view: View) {
        driver.pass(1100)
        view.performClick()
        driver.settle()
    }

}
