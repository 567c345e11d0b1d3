package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ArrowCardsBinding
import backend.DriverBackend
import com.lorvonix.widget.button.ArrowCardButton
import help.HelpFragment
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
import start.fragments

/** Help jobs: the help menu, legal documents, FAQ, rules, about us and payment channels, after login. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrashlyticsBuildId::class], instrumentedPackages = [CrashlyticsBuildId.PACKAGE])
class HelpJobsTest {
    private val backend = DriverBackend().apply { start() }
    private val driver = AppDriver(backend)

    @After
    fun stop() = backend.stop()

    /** Logs in, then opens [link] as the deep-link router does. */
    private fun route(link: String): Activity {
        driver.login().also { driver.waitUntil(2000) { false } }
        return driver.open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp-driver://app/$link"))
            .setClassName(driver.app.packageName, "com.lorvonix.ui.deeplink.DeepLinkActivity"))
    }

    /** Taps a card button (its inner clickable view), then lets the screen it opens come up. */
    private fun tap(card: View) {
        driver.views(card).first { it !== card && it.hasOnClickListeners() }.performClick()
        driver.waitUntil(1500) { false }
    }

    private inline fun <reified T : Fragment> Activity.shown(): T? = fragments(this).filterIsInstance<T>().lastOrNull()

    /** The help menu from the menu tab's last card ("Help center"): the help screen with its eight cards; the first opens the FAQ. */
    @Test
    fun helpMenuOpensFromTheMenuTab() {
        val main = driver.login().also { driver.waitUntil(2000) { false } }
        val host = fragments(main).filterIsInstance<com.lorvonix.ui.home.HostFragment>().single()
        host.selectTab(4)
        driver.waitUntil(1000) { false }
        val menu = host.childFragmentManager.findFragmentByTag("MAIN_MENU")!!
        tap(driver.views(menu.requireView()).filterIsInstance<com.lorvonix.widget.button.ImageCardButton>().last())
        val help = main.shown<HelpFragment>()!!
        assertEquals(8, driver.views(help.requireView()).filterIsInstance<ArrowCardButton>().size)
        // Its first card opens the FAQ over it.
        tap((help.binding as ArrowCardsBinding).mArrowButton1)
        assertTrue(fragments(main).toString(), main.shown<app.help.faq.FaqFragment>() != null)
    }

    /** FAQ (deep link faqs): the stand-in's questions, a title row then its answer. */
    @Test
    fun faqShowsTheBackendsQuestions() {
        val screen = route("faqs")
        driver.waitUntil(3000) { "GET faq" in backend.requests() && driver.texts(screen).size > 2 }
        assertTrue(screen.shown<app.help.faq.FaqFragment>() != null)
        val texts = driver.texts(screen)
        assertEquals(texts.toString(), "Tap the availability switch on the home screen.", texts[texts.indexOf("How do I go online?") + 1])
    }

    /** Rules and policies (deep link daltarix-rules): the stand-in's rules. */
    @Test
    fun rulesShowTheBackendsRules() {
        val screen = route("daltarix-rules")
        driver.waitUntil(3000) { "GET rules" in backend.requests() && "Reach the rider quickly." in driver.texts(screen) }
        assertTrue(screen.shown<ui.help.policies.PoliciesFragment>() != null)
        assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf("Be on time", "Reach the rider quickly.")))
    }

    /** Legal documents (deep link legal): rows titled from app/options' legals; the terms row opens its page. */
    @Test
    fun legalDocumentsOpenTheTermsPage() {
        val screen = route("legal")
        val legal = screen.shown<legalinfo.LegalInfoFragment>()!!
        assertEquals(5, driver.views(legal.requireView()).filterIsInstance<ArrowCardButton>().size)
        tap((legal.binding as app.binding.CardButtonsBinding).firstButton)
        val page = screen.shown<webview.WebViewFragment>()
        assertTrue(fragments(screen).toString(), page != null)
        assertEquals(backend.url() + "legal/terms", shadowOf(page!!.webView).lastLoadedUrl)
    }

    /** Legal documents: the settings row goes to the preferences screen through its deep link. */
    @Test
    fun legalSettingsRowOpensThePreferencesLink() {
        val screen = route("legal")
        tap((screen.shown<legalinfo.LegalInfoFragment>()!!.binding as app.binding.CardButtonsBinding).fifthButton)
        assertEquals("sampleapp-driver://app/preferences", shadowOf(screen).nextStartedActivity.dataString)
    }

    /** Legal documents: the cookie notice's link asks first; confirmed, it logs out (POST auth/logout) to the login form. */
    @Test
    fun legalCookieLinkLogsOutAfterConfirming() {
        val screen = route("legal")
        val title = (screen.shown<legalinfo.LegalInfoFragment>()!!.binding as app.binding.CardButtonsBinding).titleView
        (title.text as android.text.Spanned).getSpans(0, title.text.length, android.text.style.ClickableSpan::class.java).single().onClick(title)
        driver.waitUntil(2000) { driver.dialogTexts().isNotEmpty() }
        assertTrue(backend.requests().none { it.contains("auth/logout") })
        val confirm = org.robolectric.shadows.ShadowDialog.getShownDialogs().single { it.isShowing }
        driver.views(confirm.window!!.decorView).filterIsInstance<android.widget.Button>().first().performClick()
        driver.waitUntil(3000) { backend.requests().any { it.contains("auth/logout") } }
        assertTrue(backend.requests().toString(), "POST auth/logout" in backend.requests())
        assertEquals(com.lorvonix.ui.login.LoginActivity::class.java, driver.awaitNext(screen)!!.javaClass)
    }

    /** Help menu -> about us: the offices from app/options; an office opens its map pin (deep link map). */
    @Test
    fun aboutUsShowsTheOfficesAndOpensTheirMap() {
        val screen = route("help")
        tap((screen.shown<HelpFragment>()!!.binding as ArrowCardsBinding).mArrowButton8)
        val about = screen.shown<fragmentbase.AboutUsFragment>()
        assertTrue(fragments(screen).toString(), about != null)
        assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf("Office", "Main office")))
        driver.png(screen, "about-us")
        val office = driver.views(about!!.requireView()).filterIsInstance<android.widget.TextView>().single { it.text == "Office" }.parent as View
        office.performClick()
        driver.settle()
        assertEquals("sampleapp-driver://app/map?title=Office&lat=41.0&lng=29.0", shadowOf(screen).nextStartedActivity.dataString)
    }

    /** Help menu -> contact us: the typed message (trimmed) reaches the stand-in, then the "message sent" dialog; a blank one sends nothing. */
    @Test
    fun contactUsSendsTheMessage() {
        val screen = route("help")
        tap((screen.shown<HelpFragment>()!!.binding as ArrowCardsBinding).mArrowButton2)
        val form = (fragments(screen).last { it.javaClass.name == "contact.ContactUsFragment" } as ui.base2.ViewModelFragment<*, *>).binding as app.binding.ImageButtonFieldBinding
        assertEquals(View.GONE, form.buttonOpenChat.visibility)
        form.inputField.setText("   ")
        driver.settle()
        form.submitButton.performClick()
        driver.waitUntil(1000) { false }
        assertTrue(backend.requests().none { it.contains("contact-us") })
        form.inputField.setText("  My fare was wrong ")
        driver.waitUntil(500) { false }
        form.submitButton.performClick()
        driver.waitUntil(3000) { driver.dialogTexts().isNotEmpty() }
        assertEquals(listOf("My fare was wrong"), backend.contactMessages())
        assertEquals(driver.app.getString(2132017384), driver.dialogTexts().first())
    }

    /**
     * Chat from the app: help -> contact us -> its chat button (shown when remote config's sysaViaAvailable is on; the
     * stand-in remote config has no values, so the test turns the fetched flag on) -> the live-support web chat, which
     * gets its key from the stand-in (POST profile/salesforce-key) and loads the chat page with it; the page's events
     * show the chat and hide its close button.
     */
    @Test
    fun contactUsChatOpensTheLiveSupportChat() {
        val screen = route("help")
        ((driver.app as com.lorvonix.DaltaRixDriverApp).generatedComponent() as app.di2.AppComponent).options.get().remoteConfigFlags.sysaViaAvailable = true
        tap((screen.shown<HelpFragment>()!!.binding as ArrowCardsBinding).mArrowButton2)
        val form = (fragments(screen).last { it.javaClass.name == "contact.ContactUsFragment" } as ui.base2.ViewModelFragment<*, *>).binding as app.binding.ImageButtonFieldBinding
        assertEquals(View.VISIBLE, form.buttonOpenChat.visibility)
        tap(form.buttonOpenChat)
        driver.waitUntil(3000) { "POST profile/salesforce-key" in backend.requests() }
        driver.waitUntil(1000) { false }
        val chat = screen.shown<app.sysaVia.SysaViaWebViewFragment>()
        assertTrue(fragments(screen).toString(), chat != null)
        val web = shadowOf(chat!!.binding.webView)
        assertEquals("https://support-chat.example/driver/MOBILE/DEFAULT", web.lastLoadedUrl)
        assertEquals(32, web.lastAdditionalHttpHeaders["cbot-data-user"]?.length)
        // The page tells the app through its bridge: its widget is up (the chat shows, the spinner goes), then the chat can be popped (no close button).
        val bridge = web.getJavascriptInterface("ChatbotEventBridge") as app.sysaVia.JsMessageHandler
        bridge.postMessage("""{"action":"CBOT_WIDGET_INITIALIZED"}""")
        driver.waitUntil(1000) { false }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(chat.binding.webView.visibility, chat.binding.lottieProgressDialog.visibility))
        bridge.postMessage("""{"action":"CBOT_CHAT_CAN_BE_POPPED"}""")
        driver.waitUntil(1000) { false }
        assertEquals(View.GONE, chat.binding.closeButton.visibility)
        driver.png(screen, "live-support-chat")
    }

    /** Help menu -> payment channels: the stand-in's channels. */
    @Test
    fun paymentChannelsShowTheBackendsChannels() {
        val screen = route("help")
        tap((screen.shown<HelpFragment>()!!.binding as ArrowCardsBinding).mArrowButton3)
        driver.waitUntil(3000) { "GET payment-channels" in backend.requests() && "Bank transfer" in driver.texts(screen) }
        assertTrue(screen.shown<app.fenrelio.FenreLioFragment>() != null)
        assertTrue(driver.texts(screen).toString(), "Earnings are paid to your account every day." in driver.texts(screen))
    }

    /** Static texts: an item without a title gives only its text row, its escaped line break made real. */
    @Test
    fun staticTextRowsSkipEmptyTitlesAndBreakLines() {
        val screen = route("faqs")
        driver.waitUntil(3000) { driver.texts(screen).any { it.startsWith("Call us") } }
        val faq = screen.shown<app.help.faq.FaqFragment>()!!
        val rows = (0 until faq.container.childCount).map { faq.container.getChildAt(it) as android.widget.TextView }
        assertEquals(listOf("How do I go online?", "Tap the availability switch on the home screen.", "Call us\nany time"), rows.map { it.text.toString() })
    }

    /** FAQ refused by the backend (GET faq fails): the screen stays empty, with no rows and no dialog (FAQViewModel has no error handler). */
    @Test
    fun faqRefusedLeavesTheScreenEmpty() {
        backend.refuse("GET faq", "FAQ is being updated")
        val screen = route("faqs")
        driver.waitUntil(3000) { "GET faq" in backend.requests() }
        driver.waitUntil(1000) { false }
        assertEquals(0, screen.shown<app.help.faq.FaqFragment>()!!.container.childCount)
        assertEquals(emptyList<String>(), driver.dialogTexts())
    }

    /**
     * Suggest a driver (help card 5): an empty name is flagged by the form and nothing is sent; filled in, with a
     * region picked from the sheet the address field's Next opens, the stand-in receives the values (POST suggest-driver).
     */
    @Test
    fun suggestDriverSendsTheForm() {
        val screen = route("help")
        tap((screen.shown<HelpFragment>()!!.binding as ArrowCardsBinding).mArrowButton5)
        val fragment = screen.shown<app.ui.login.SuggestDriverFragment>()!!
        val form = fragment.binding
        form.nameInput.setText("5551234567")
        form.phoneInput.setText("Central stand")
        driver.settle()
        form.submitButton.performClick()
        driver.waitUntil(1000) { false }
        assertTrue(backend.requests().none { it.contains("suggest-driver") })
        // The empty name (pickup field) is flagged by the form's own check, and nothing is sent.
        assertEquals("Profile required input", fragment.viewModel.pickupValidator.errorMessage)
        form.emailInput.setText("Ali Veli")
        form.addressInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT)
        driver.waitUntil(1000) { false }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val ankara = driver.views(sheet.window!!.decorView).first { it is android.widget.TextView && it.text.toString() == "Ankara" }
        generateSequence(ankara) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        driver.waitUntil(1000) { false }
        assertEquals("Ankara", form.addressInput.text.toString())
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        driver.waitUntil(3000) { backend.suggestedDrivers().isNotEmpty() && driver.dialogTexts().isNotEmpty() }
        assertEquals(listOf("""{"gsm":"5551234567","name":"Ali Veli","stand":"Central stand","regionId":6}"""), backend.suggestedDrivers())
        assertEquals(driver.app.getString(com.lorvonix.R.string.suggest_driver_error_case_title), driver.dialogTexts().first())
    }
}
