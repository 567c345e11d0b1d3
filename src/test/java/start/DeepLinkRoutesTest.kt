package start

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.DriverBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deep-link routes that open a screen inside DeepLinkActivity, and the help screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class DeepLinkRoutesTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    /** Each route that opens a screen inside DeepLinkActivity, after login: the fragment its code names for it. */
    @Test
    fun routesOpenTheFragmentsTheirCodeNames() {
        driver.login().also { driver.waitUntil(2000) { false } }
        for ((link, type) in listOf("profile" to app.hilt.ProfileFragment::class.java,
            "communication" to app.ui.base2.CommunicationPrefsFragment::class.java,
            "web?url=https://example.com/x" to webview.WebViewFragment::class.java,
            "agreement" to app.agreement.AgreementWebViewFragment::class.java,
            "revenue" to app.screen.RevenueFragment::class.java,
            "pos-revenue" to app.ui.common2.PelneLinRevenueFragment::class.java,
            "achievement" to app.loyalty2.LoyaltyDegreeAchievementDialog::class.java,
            "suggest" to app.ui.login.SuggestDriverFragment::class.java)) {
            val screen = driver.route(link)
            org.junit.Assert.assertTrue(link, fragments(screen).any { type.isInstance(it) })
        }
    }

    /** The web page route: its WebView loads the url the link carries. */
    @Test
    fun webRouteLoadsTheLinksUrl() {
        driver.login().also { driver.waitUntil(2000) { false } }
        val screen = driver.route("web?url=https://example.com/page&title=Page")
        driver.waitUntil(1000) { false }
        val page = fragments(screen).filterIsInstance<webview.WebViewFragment>().single()
        org.junit.Assert.assertEquals("https://example.com/page", org.robolectric.Shadows.shadowOf(page.webView).lastLoadedUrl)
    }

    /** The payment and trip routes: void and trip-receipt open the POS result screen (void marked as such), chat the trip chat. */
    @Test
    fun paymentAndTripRoutesOpenTheScreensTheirCodeNames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // the POS result screen animates on every frame
        driver.login()
        for ((link, type) in listOf("void" to ui.pelnelin.posresult.PelneLinResultFragment::class.java,
            "trip-receipt" to ui.pelnelin.posresult.PelneLinResultFragment::class.java,
            "chat" to app.ui.callbacks.ChatFragment::class.java)) {
            val screen = driver.route(link)
            org.junit.Assert.assertTrue(link, driver.waitUntil(3000) { fragments(screen).any { type.isInstance(it) } })
            val shown = fragments(screen).first { type.isInstance(it) }
            org.junit.Assert.assertEquals(link, link == "void", shown.arguments?.getBoolean("is_void_payment") == true)
        }
    }


}
