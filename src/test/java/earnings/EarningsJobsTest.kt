package earnings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.endpoints.EndpointConfig
import backend.DriverBackend
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lorvonix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import java.net.HttpURLConnection
import java.net.URL

/** Section E and G jobs: the wallet tab and its inner tabs, the subscription tab (status, plans, start, cancel, undo). */
@RunWith(RobolectricTestRunner::class)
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
        assertTrue(driver.texts(main).containsAll(listOf("Daily", "Weekly", "Monthly", "Monthly summary")))
        for ((tab, call) in listOf("Weekly" to "GET earnings/weekly", "Monthly" to "GET earnings/monthly",
                "Monthly summary" to "GET z-report")) {
            clickText(main, tab)
            assertTrue(tab, driver.waitUntil { call in backend.requests() })
        }
        assertTrue(driver.waitUntil { "November" in composeTexts(main) })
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

    private fun clickDialogText(text: String) {
        val view = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }
            .first { it.isShown && it is android.widget.TextView && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        driver.settle()
    }

    // --- helpers (signedIn: the stand-in's driver signed in, as AppDriver.login() ends, until that passes in the build)

    private fun signedIn(): Activity {
        driver.online()
        EndpointConfig.setEndpoints(backend.url(), backend.url(), backend.url())
        val c = URL(backend.url() + "auth/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"gsm":"driver@example.com","password":"secret"}""".toByteArray()) }
        val json = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        val data = if (json.has("data")) json.getAsJsonObject("data") else json
        driver.app.getSharedPreferences("com.lorvonix_preferences", 0).edit()
            .putString("access_token", data.get("accessToken").asString)
            .putString("refresh_token", data.get("refreshToken").asString).commit()
        return driver.open(Intent(driver.app, MainActivity::class.java))
    }

    private fun bottomTab(main: Activity, index: Int) {
        val host = (main as FragmentActivity).supportFragmentManager.fragments.first()
        views(host.requireView()).filterIsInstance<TabLayout>().first().getTabAt(index)!!.view.performClick()
        driver.settle()
    }

    private fun clickText(main: Activity, text: String) {
        val view = views(main.window.decorView).first { it.isShown && it is android.widget.TextView && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it is TabLayout.TabView }.performClick()
        driver.settle()
    }

    private fun views(root: View): List<View> = mutableListOf<View>().also { collect(root, it) }

    private fun collect(view: View, into: MutableList<View>) {
        into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** The texts of the Compose screens shown (semantics tree), top to bottom. */
    private fun composeTexts(main: Activity): List<String> = composeNodes(main).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    private fun composeNodes(main: Activity): List<SemanticsNode> =
        (listOf(main.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.window!!.decorView }).flatMap { views(it) }.filter { it is RootForTest && it.isShown }.flatMap { root ->
            generateSequence(listOf((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.ifEmpty { null }
            }.flatten().toList()
        }

    private fun clickCompose(main: Activity, text: String) {
        val node = composeNodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val clickable = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }
}
