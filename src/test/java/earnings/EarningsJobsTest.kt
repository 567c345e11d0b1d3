package earnings

import android.app.Activity
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.DriverBackend
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import start.AppDriver
import start.CrashlyticsBuildId
import start.fragments
import start.route
import start.waitFor
import app.monthlysummary.ui.DetailScreenState
import app.monthlysummary.ui.MonthlySummaryDetailFragment
import app.subscription3.SubscriptionFragment

/** The wallet tab and its inner tabs, the subscription tab (status, plans, start, cancel, undo). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class EarningsJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    @Test
    fun walletTabShowsTheDailyEarningsThenTheWeeklyMonthlyAndSummaryTabs() {
        val main = signedIn()
        bottomTab(main, 1)
        assertTrue(driver.waitUntil { "GET earnings/daily" in backend.requests() && "0 TL" in driver.texts(main) })
        // The day's breakdown draws a row for each of its items.
        val day = fragments(main).filterIsInstance<app.revenue2.DailyRevenueFragment>().single().binding.recyclerView
        assertTrue(driver.waitUntil { day.adapter!!.itemCount > 0 && day.childCount == day.adapter!!.itemCount })
        assertTrue(driver.texts(main).containsAll(listOf("Daily", "Weekly", "Monthly", "Monthly summary")))
        for ((tab, call) in listOf("Weekly" to "GET earnings/weekly", "Monthly" to "GET earnings/monthly",
                "Monthly summary" to "GET z-report")) {
            clickText(main, tab)
            assertTrue(tab, driver.waitUntil { call in backend.requests() })
        }
        assertTrue(driver.waitUntil { "November" in composeTexts(main) })
    }

    /** A finished trip of 437,50 TL -> Wallet tab -> Weekly: GET earnings/weekly draws this week's bar with the trip's sum. */
    @Test
    fun weeklyDrawsThisWeeksBarWithTheTripsSum() {
        backend.pastTrip(43750, null, null, null)
        val main = signedIn()
        bottomTab(main, 1)
        clickText(main, "Weekly")
        val bars = driver.waitFor { fragments(main).filterIsInstance<app.revenue.weekly.RevenueFragment>().firstOrNull { it.isResumed } }.binding.recyclerView
        assertTrue(driver.waitUntil { bars.childCount > 0 && bars.getChildAt(0).isShown && bars.getChildAt(0).height > 0 })
        assertTrue(driver.texts(main).toString(), "437,50 TL" in driver.texts(main))
        driver.png(main, "wallet-weekly")
    }

    /** A later weekly page with a larger maximum (the same week, a second trip since) redraws the bar already shown against it. */
    @Test
    fun weeklyLaterPageWithALargerMaximumRedrawsTheShownBars() {
        backend.pastTrip(43750, null, null, null)
        val main = signedIn()
        bottomTab(main, 1)
        clickText(main, "Weekly")
        val weekly = driver.waitFor { fragments(main).filterIsInstance<app.revenue.weekly.RevenueFragment>().firstOrNull { it.isResumed } }
        val bars = weekly.binding.recyclerView
        assertTrue(driver.waitUntil { bars.childCount > 0 })
        backend.pastTrip(50000, null, null, null)
        weekly.viewModel.getWeeklyRevenue(false)
        assertTrue(driver.waitUntil { bars.childCount > 1 }.also { driver.pass(100) })
        val first = bars.findViewHolderForAdapterPosition(0) as app.revenue.weekly.RevenueBarChartAdapter.BarChartViewHolder
        assertEquals(46, (first.binding as app.binding.BarChartBinding2).chart.value)
    }

    /** Wallet tab -> Monthly: GET earnings/monthly draws this month's bar; a tap on it opens that month's sheet. */
    @Test
    fun monthlyBarTapOpensThatMonthsSheet() {
        val main = signedIn()
        bottomTab(main, 1)
        clickText(main, "Monthly")
        val monthly = driver.waitFor { fragments(main).filterIsInstance<app.chart.MonthlyRevenueFragment>().firstOrNull { it.isResumed } }
        assertTrue(driver.waitUntil { monthly.requireBinding().listView.childCount > 0 })
        monthly.requireBinding().listView.getChildAt(0).performClick()
        driver.settle()
        val sheet = driver.waitFor { monthly.childFragmentManager.fragments.filterIsInstance<app.chart.MonthlyRevenueBottomSheet>().firstOrNull { it.isResumed } }
        val month = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale("tr")).format(java.util.Date())
        val shown = driver.views(sheet.requireDialog().window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf(month, "0 TL")))
    }

    @Test
    fun subscriptionTabStartsAPlanAfterItsTermsThenCancelsWithAReasonAndUndoes() {
        assertNull(backend.subscribedPlan())
        val main = signedIn()
        bottomTab(main, 2)
        assertTrue(driver.waitUntil { composeTexts(main).containsAll(listOf("Drive without commission", "Monthly", "1500 TL", "Weekly", "450 TL")) })
        clickCompose(main, "Subscribe")
        // Terms not accepted: the warning, and nothing reaches the stand-in.
        assertTrue(driver.waitUntil { "Subscription action fail message" in composeTexts(main) })
        assertNull(backend.subscribedPlan())
        composeNodes(main).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        clickCompose(main, "Subscribe")
        assertTrue(driver.waitUntil { "Start the Monthly plan?" in composeTexts(main) })
        clickCompose(main, "Confirm")
        assertTrue(driver.waitUntil { composeTexts(main).containsAll(listOf("Active Subscriptions", "Cancel Subscription")) })
        assertEquals("MONTHLY", backend.subscribedPlan())

        clickCompose(main, "Cancel Subscription")
        assertTrue(driver.waitUntil { "Too expensive" in driver.dialogTexts() })
        clickDialogText("Too expensive")
        clickDialogText("Cancel subscription")
        assertTrue(driver.waitUntil { composeTexts(main).containsAll(listOf("Inactive Subscriptions", "Undo Cancel Subscription")) })
        assertTrue("DELETE subscriptions/MONTHLY" in backend.requests())
        assertFalse(backend.subscriptionRenews())

        clickCompose(main, "Undo Cancel Subscription")
        assertTrue(driver.waitUntil { "Active Subscriptions" in composeTexts(main) })
        assertTrue(backend.subscriptionRenews())
    }

    /** Wallet tab -> Monthly summary -> tap "November": the detail screen loads z-report/zr-1 and marks it seen at the stand-in. */
    @Test
    fun monthlySummaryDetailOpensFromTheListAndIsMarkedSeen() {
        backend.pastTrip(43750, null, null, null)
        val main = novemberSummaryTapped()
        assertTrue(driver.waitUntil { "PUT z-report/zr-1/seen" in backend.requests() })
        assertTrue("GET z-report/zr-1" in backend.requests())
        val detail = fragments(main).filterIsInstance<MonthlySummaryDetailFragment>().single()
        assertEquals("November", (detail.viewModel.detailScreenState.value as DetailScreenState.Content).detail.title)
        // The first commit's rows: header total, earning cards, member and tax cards; further down the banner and the revenue button.
        // The month's earnings as the report sends them: 437,50 TL.
        assertTrue(driver.waitUntil { composeTexts(main).containsAll(listOf("November", "₺437,50", "Monthly summary earning key tip",
            "Monthly card member", "0Monthly card member message: 1", "Monthly card tax", "Monthly card description")) })
        scrollToEnd(main)
        assertTrue(driver.waitUntil { composeTexts(main).containsAll(listOf("Monthly earnings", "₺50", "₺45", "Home monthly summary card button")) })
    }

    /** Detail -> the revenue button opens the earnings calculator sheet; its subscribe button closes it and opens the subscription screen. */
    @Test
    fun monthlySummaryRevenueButtonOpensTheSheetWhoseSubscribeLeadsToSubscription() {
        val main = novemberSummaryTapped()
        assertTrue(driver.waitUntil { "Monthly card tax" in composeTexts(main) })
        scrollToEnd(main)
        clickCompose(main, "Home monthly summary card button")
        val dialogs = { org.robolectric.shadows.ShadowDialog.getShownDialogs().count { it.isShowing } }
        assertTrue(driver.waitUntil { dialogs() == 1 && composeTexts(main).count { it == "Monthly summary subscribe" } == 2 })
        assertTrue("10" in composeTexts(main)) // the slider's default trip count from the stand-in
        val subscribe = composeNodes(main).last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Monthly summary subscribe" } }
        generateSequence(subscribe) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
        assertTrue(driver.waitUntil { fragments(main).any { it is SubscriptionFragment && it.arguments?.getString("openFrom") == "monthlySummaryDetail" } })
        assertTrue(driver.waitUntil { dialogs() == 0 })
    }

    /** Deep link pos-revenue: the soft-POS payments by day; a row's action sheet -> void reaches the stand-in and the POS app opens to refund. */
    @Test
    fun posRevenueListsTheCardPaymentsAndVoidsOne() {
        val token = backend.posPayment(2500)
        val screen = posRevenue()
        assertTrue(driver.waitUntil { driver.texts(screen).containsAll(listOf("Secondary value: 25 TL", "Resources get type format caption: 25 TL")) })
        tapPayment(screen)
        assertTrue(driver.dialogTexts().containsAll(listOf("Receipt action show slip", "Receipt action void")))
        clickDialogText("Receipt action void")
        assertTrue(driver.waitUntil { "POST bitaksipos/payments/$token/void" in backend.requests() })
        // The stand-in logs the call before it answers: the POS app opens once the answer is back in the app.
        var refund: android.content.Intent? = null
        assertTrue(driver.waitUntil { refund = shadowOf(screen).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity; refund != null })
        assertEquals("https://provisionpay.page.link/payment?paymentSessionToken=$token", refund!!.dataString)
    }

    /** A payment's action sheet -> "show slip": the stand-in gives its receipt URL and a sheet shows it as a QR code to scan. */
    @Test
    fun posRevenueShowsAPaymentsSlip() {
        val token = backend.posPayment(2500)
        val screen = posRevenue()
        assertTrue(driver.waitUntil { "Resources get type format caption: 25 TL" in driver.texts(screen) })
        tapPayment(screen)
        clickDialogText("Receipt action show slip")
        assertTrue(driver.waitUntil { "GET bitaksipos/payments/$token/receipt" in backend.requests() })
        var slip: android.graphics.Bitmap? = null
        assertTrue(driver.waitUntil {
            slip = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { driver.views(it.window!!.decorView) }
                .filterIsInstance<android.widget.ImageView>().mapNotNull { (it.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap }.firstOrNull()
            slip != null
        })
        val pixels = IntArray(slip!!.width * slip!!.height).also { slip!!.getPixels(it, 0, slip!!.width, 0, 0, slip!!.width, slip!!.height) }
        val read = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(slip!!.width, slip!!.height, pixels))))
        assertEquals(backend.url() + "bitaksipos/receipts/$token", read.text)
    }

    /** Voiding the same payment a second time: the stand-in refuses it and its message shows in an error dialog. */
    @Test
    fun posRevenueSecondVoidOfAPaymentIsRefused() {
        backend.posPayment(1000)
        val screen = posRevenue()
        assertTrue(driver.waitUntil { "Resources get type format caption: 10 TL" in driver.texts(screen) })
        repeat(2) { round ->
            driver.waitUntil(1500) { false } // the row takes one tap at a time (single-click guard)
            tapPayment(screen)
            clickDialogText("Receipt action void")
            assertTrue(driver.waitUntil { backend.requests().count { it.endsWith("/void") } > round })
        }
        assertTrue(driver.waitUntil { "No such payment." in driver.dialogTexts() })
    }

    private fun posRevenue(): Activity {
        signedIn()
        return driver.route("pos-revenue")
    }

    private fun tapPayment(screen: Activity) {
        driver.views(screen.window.decorView).filterIsInstance<RecyclerView>().single().getChildAt(1).performClick()
        driver.settle()
    }

    private fun clickDialogText(text: String) {
        val view = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { driver.views(it.window!!.decorView) }
            .first { it.isShown && it is android.widget.TextView && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        driver.settle()
    }

    // --- helpers

    /** The stand-in's driver signed in through the launcher, splash and login form: the MainActivity (home tab). */
    private fun signedIn(): Activity = driver.login().also { driver.waitUntil(2000) { false } }

    /** Wallet tab -> Monthly summary -> tap "November" in the list. */
    private fun novemberSummaryTapped(): Activity {
        val main = signedIn()
        bottomTab(main, 1)
        clickText(main, "Monthly summary")
        assertTrue(driver.waitUntil { "November" in composeTexts(main) })
        clickCompose(main, "November")
        return main
    }

    private fun bottomTab(main: Activity, index: Int) {
        val host = (main as FragmentActivity).supportFragmentManager.fragments.first()
        driver.views(host.requireView()).filterIsInstance<TabLayout>().first().getTabAt(index)!!.view.performClick()
        driver.settle()
    }

    private fun clickText(main: Activity, text: String) {
        val view = driver.views(main.window.decorView).first { it.isShown && it is android.widget.TextView && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it is TabLayout.TabView }.performClick()
        driver.settle()
    }

    /** The texts of the Compose screens shown (semantics tree), top to bottom. */
    private fun composeTexts(main: Activity): List<String> = composeNodes(main).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun composeNodes(main: Activity): List<SemanticsNode> =
        (listOf(main.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.window!!.decorView }).flatMap { driver.views(it) }.filter { it is RootForTest && it.isShown }.flatMap { root ->
            (root as RootForTest).measureAndLayoutForTest() // pending relayout (Robolectric draws no frames to run it)
            generateSequence(listOf((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.ifEmpty { null }
            }.flatten().toList()
        }

    private fun scrollToEnd(main: Activity) {
        composeNodes(main).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        driver.settle()
    }

    private fun clickCompose(main: Activity, text: String) {
        val node = composeNodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }
}
