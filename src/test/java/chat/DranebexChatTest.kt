package chat

import app.di2.AppComponent
import app.endpoints.EndpointConfig
import backend.DriverBackend
import chatserver.ChatServer
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.ui.Dranebex
import com.lorvonix.DaltaRixDriverApp
import com.lorvonix.domain.model.uimodel.DranebexOpenChatDTO
import com.lorvonix.domain.usecase.dranebex.gettoken.GetDranebexTokenUseCase
import com.lorvonix.domain.usecase.dranebex.login.LoginDranebexUseCase
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.ui.chat.KusChatViewModel
import com.dranebex.ui.ui.chat.mll.KusMLLChatViewModel
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.ui.chat.csat.KusCsatChatViewModel
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.ui.ui.chathistory.KusChatHistoryViewModel
import com.dranebex.ui.fcm.KusFcmService
import com.dranebex.ui.ui.kb.articles.KusArticleViewModel
import com.dranebex.ui.ui.kb.rootcategory.KusKbRootCategoryViewModel
import com.dranebex.ui.ui.kb.search.KusKbSearchViewModel
import com.dranebex.ui.ui.kb.subcategory.KusKbSubCategoryViewModel
import com.dranebex.ui.ui.chat.end.KusEndChatViewModel
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageState
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import java.net.HttpURLConnection
import java.net.URL
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dranebex.ui.ui.chat.KusChatFragment
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragment
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragmentArgs
import org.robolectric.Robolectric
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage

/**
 * The support chat as the app joins it: the driver's support-chat token comes from the backend
 * (profile/dranebex/token), the graph's DranebexManager starts the SDK against the chat server stand-in (its host
 * setting) and logs in with it, then opens a conversation for the picked category.
 */
@RunWith(RobolectricTestRunner::class)
class DranebexChatTest {
    companion object {
        /** One support server for the run: the SDK's screens keep their repositories (and its URL) once built. */
        val chat: ChatServer by lazy { ChatServer().start() }
    }

    private val backend = DriverBackend().apply { start() }
    private val app = RuntimeEnvironment.getApplication() as DaltaRixDriverApp
    private val graph = app.generatedComponent() as AppComponent
    private val manager = graph.dranebexManager.get().apply { hostDomain = chat.url() }

    /** The screens' view models, cleared at the end as their screens would be. */
    private val screens = ViewModelStore()

    private fun <T : ViewModel> T.shown(): T = also { screens.put(it.toString(), it) }

    @After
    fun stop() {
        screens.clear()
        // The SDK's repositories (their live data and paging) live as long as the process: each test is a new one.
        KusUiServiceLocator::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isFinal(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, null) }
        backend.stop()
    }

    /** The driver logged in: the backend's access token in the app's session store, as the login form leaves it. */
    private fun loggedIn() {
        AppDriver(backend).online()
        EndpointConfig.apiUrl.set(backend.url())
        val login = URL(backend.url() + "auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"gsm\":\"driver@example.com\",\"password\":\"secret\"}".toByteArray()) }
        val body = login.inputStream.reader().readText()
        graph.sessionStore.get().saveAccessToken(Regex("\"accessToken\":\"([^\"]+)\"").find(body)!!.groupValues[1])
    }

    private fun loginUseCase() = LoginDranebexUseCase(manager, GetDranebexTokenUseCase(graph.dranebexApiService.get(), manager))

    private fun openChatUseCase(): OpenDranebexChatUseCase =
        OpenDranebexChatUseCase(manager, loginUseCase(), graph.driverSession.get(), graph.driverId.get(), graph.driverSessionManager.get())

    private fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(25)
        return done()
    }

    @Test
    fun thePickedCategoryOpensAConversationOnTheSupportServerAfterTheTokenLogin() = runBlocking {
        loggedIn()
        val before = chat.conversationIds().size
        val result = openChatUseCase().execute(DranebexOpenChatDTO("payment_issue", "EndTrip", "Payment issue", "Ayse", "CASH"))
        assertTrue(result is ApiResult.Success)
        assertTrue(Dranebex.getInstance().isLoggedIn())
        assertTrue(waitUntil { chat.conversationIds().size == before + 1 })
        // The category's text is the title, the category the bot's first message and an attribute.
        val id = chat.conversationIds().last()
        assertEquals("Payment issue: AGENT=payment_issue", chat.conversation(id))
        val attributes = chat.attributes(id)
        assertEquals("payment_issue", attributes["botInitialStr"].asString)
        assertEquals("Ayse", attributes["daltarixDriverClientNameStr"].asString)
        assertEquals("CASH", attributes["selectedorderpaymentmethodStr"].asString)
        assertTrue(chat.requests().containsAll(listOf("POST c/v1/tracking/identity", "POST c/v1/customers/login")))

        // A new login, the driver's and then the support chat's with the token fetched again: the same support customer,
        // whose history still holds the chat.
        loggedIn()
        assertEquals(ApiResult.Success(Unit), loginUseCase().execute())
        val history = KusChatHistoryViewModel(DranebexCore.getInstance().kusChatProvider(),
            KusUiServiceLocator.provideConversationRepository(), networkMonitor = KusUiServiceLocator.provideNetworkLiveData(app)).shown()
        assertTrue(history.historyUiData.await { data -> data.conversations?.any { it.id == id } == true }.conversations.orEmpty().any { it.id == id })
    }

    /** The SDK started and logged in as the app does (the token as the backend gives it), one chat opened. */
    private fun openedChat(): String = runBlocking {
        suspendCancellableCoroutine<KusResult<*>> { c -> manager.customScope.launch { manager.initialize(c) } }
        manager.token = "dranebex-driver-42"
        assertEquals(ApiResult.Success(true), manager.loginCustomer())
        val before = chat.conversationIds().size
        manager.startChat("ContactUs", "Payment issue", "payment_issue", emptyMap())
        assertTrue(waitUntil { chat.conversationIds().size == before + 1 })
        chat.conversationIds().last()
    }

    /** The SDK hands the conversation it opens back with the messages it was opened with: the category, as the bot's. */
    @Test
    fun aNewConversationComesBackWithTheMessageItWasOpenedWith() {
        openedChat()
        val opened = runBlocking { Dranebex.getInstance().openNewConversation("Payment issue", "payment_issue", emptyMap()) }
        assertEquals(listOf("payment_issue"), (opened as KusResult.Success).data.second.map { it.body })
    }

    private fun KusUIChatMessage.text() = when (this) {
        is KusUIChatMessage.SelfChatMessage -> message
        is KusUIChatMessage.OtherChatMessage -> message
        else -> null
    }

    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        observeForever { }
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (done(it)) return it }
            Thread.sleep(25)
        }
        return value!!
    }

    @Test
    fun theChatShowsMessagesInTheOrderTheyWereSentGroupedBySideAndTime() {
        val id = openedChat()
        val vm = KusChatViewModel(DranebexCore.getInstance().kusChatProvider(), KusUiServiceLocator.provideChatMessageRepository(), id).shown()
        // What the chat screen observes: the conversation's messages, through the error stream.
        vm.fetchError.observeForever { }
        vm.chatUiData.await { it.chatMessages?.size == 1 }
        vm.sendMessage("My fare was wrong")
        assertTrue(waitUntil { chat.conversation(id).contains("CUSTOMER=My fare was wrong") })
        chat.agentReply(id, "Let me check")
        chat.agentReply(id, "One moment please")
        runBlocking { KusUiServiceLocator.provideChatMessageRepository().fetchChatMessages(id) }
        val rows = vm.chatUiData.await { it.chatMessages?.size == 4 }.chatMessages!!
        assertEquals(listOf("payment_issue", "My fare was wrong", "Let me check", "One moment please"), rows.map { it.text() })
        assertEquals(listOf(false, true, false, false), rows.map { it is KusUIChatMessage.SelfChatMessage })
        assertEquals(KusUIChatMessageState.SENT, (rows[1] as KusUIChatMessage.SelfChatMessage).state)
        // Within five minutes the rows run on as one group; the newest agent row closes it and carries the avatar,
        // as does an agent row the driver answered.
        val agent = rows.filterIsInstance<KusUIChatMessage.OtherChatMessage>()
        assertEquals(listOf(false, false, true), agent.map { it.lastMessage })
        assertEquals(listOf(true, false, true), agent.map { it.appendedToLast })
    }

    @Test
    fun anEndedChatTakesNoMoreMessagesAndEndingAChatTheServerDoesNotKnowReportsNotEnded() {
        val id = openedChat()
        val provider = DranebexCore.getInstance().kusChatProvider()
        val end = KusEndChatViewModel(id, provider).shown()
        end.chatEndedEvent.await { it == KusResult.Success(false) }
        end.endChat()
        assertEquals(KusResult.Success(true), end.chatEndedEvent.await { it == KusResult.Success(true) })
        // The driver types into the ended chat: the row shows, then turns failed.
        val vm = KusChatViewModel(provider, KusUiServiceLocator.provideChatMessageRepository(), id).shown()
        vm.fetchError.observeForever { }
        vm.chatUiData.await { it.chatMessages?.size == 1 }
        vm.sendMessage("Hello?")
        val failed = vm.chatUiData.await { rows -> rows.chatMessages?.any { (it as? KusUIChatMessage.SelfChatMessage)?.state == KusUIChatMessageState.FAILED } == true }
        assertEquals("Hello?", failed.chatMessages!!.last().text())
        assertEquals("Payment issue: AGENT=payment_issue", chat.conversation(id))
        // An empty message is not sent at all; a conversation the server does not know is not ended.
        vm.sendMessage("   ")
        val unknown = KusEndChatViewModel("conv-404", provider).shown()
        unknown.endChat()
        assertEquals(KusResult.Success(false), unknown.chatEndedEvent.await { chat.requests().contains("PATCH c/v1/conversations/conv-404/end") && it == KusResult.Success(false) })
        assertEquals(1, chat.requests().count { it == "POST c/v1/conversations/$id/messages" })
    }

    @Test
    fun theKnowledgeBaseShowsTheServersCategoriesArticlesAndSearchHits() {
        openedChat()
        chat.putCategory("payments", null, "Payments")
        chat.putCategory("cash", "payments", "Cash trips")
        chat.putArticle("a-1", "payments", "Refund of a wrong fare", "<p>Write to support with the trip.</p>")
        chat.putArticle("a-2", "cash", "Cash change", "<p>Carry change.</p>")
        AppDriver(backend).online()
        val kb = DranebexCore.getInstance().kusKbProvider()
        val chatProvider = DranebexCore.getInstance().kusChatProvider()
        val network = KusUiServiceLocator.provideNetworkLiveData(app)

        val root = KusKbRootCategoryViewModel(kb, chatProvider, network).shown()
        assertTrue("Payments" in root.categories.await { it?.isNotEmpty() == true }!!.map { it.title })
        val sub = KusKbSubCategoryViewModel("payments", kb, chatProvider, network).shown()
        sub.fetchCategoryById()
        val payments = sub.subCategoriesUiData.await { it.articles != null }
        assertEquals("Payments", payments.title)
        assertEquals(listOf("Refund of a wrong fare"), payments.articles!!.map { it.title })

        val article = KusArticleViewModel(kb, null).shown()
        article.openArticleById("a-1")
        val shown = (article.article.await { it is KusResult.Success } as KusResult.Success).data
        assertEquals("<p>Write to support with the trip.</p>", shown.htmlBody)
        assertTrue(shown.articleEmbedUrl.endsWith("/kb/en/embed/articles/refund-of-a-wrong-fare-" + Integer.toHexString("a-1".hashCode())))

        val search = KusKbSearchViewModel(kb, network).shown()
        search.search("change")
        assertEquals(listOf("Cash change"), search.articles.await { it != null }!!.map { it.title })
        // An article the server does not have shows the loading error.
        val missing = KusArticleViewModel(kb, null).shown()
        missing.openArticleById("a-404")
        assertEquals(true, missing.loadingError.await { it })
    }

    @Test
    fun theHistoryListsTheDriversChatsNewestFirstWithTheirLastMessageAndThePushTokenIsRegistered() {
        val first = openedChat()
        chat.agentReply(first, "Solved, have a nice day")
        val second = openedChat()
        AppDriver(backend).online()
        val history = KusChatHistoryViewModel(DranebexCore.getInstance().kusChatProvider(),
            KusUiServiceLocator.provideConversationRepository(), networkMonitor = KusUiServiceLocator.provideNetworkLiveData(app)).shown()
        val rows = history.historyUiData.await { data -> data.conversations?.map { it.id }?.containsAll(listOf(first, second)) == true }
            .conversations!!.filter { it.id == first || it.id == second }
        assertEquals(listOf(second, first), rows.map { it.id })
        assertEquals(listOf("payment_issue", "Solved, have a nice day"), rows.map { it.previewText })
        assertEquals(listOf(1, 2), rows.map { it.unreadMessageCount })

        // A new FCM token reaches the support server as the device's token.
        val fcm = org.robolectric.Robolectric.buildService(KusFcmService::class.java).create().get()
        fcm.onNewToken("fcm-42")
        assertTrue(waitUntil { "android:fcm-42" in chat.devices() })
    }

    @Test
    fun pullingTheHistoryToRefreshShowsAChatsNewLastMessage() {
        val id = openedChat()
        AppDriver(backend).online()
        val history = KusChatHistoryViewModel(DranebexCore.getInstance().kusChatProvider(),
            KusUiServiceLocator.provideConversationRepository(), networkMonitor = KusUiServiceLocator.provideNetworkLiveData(app)).shown()
        history.historyUiData.await { data -> data.conversations?.any { it.id == id } == true }
        chat.agentReply(id, "Your refund is on its way")
        history.fetchConversations(true)
        val rows = history.historyUiData.await { data -> data.conversations?.any { it.id == id && it.previewText != "payment_issue" } == true }
        assertEquals("Your refund is on its way", rows.conversations!!.single { it.id == id }.previewText)
    }

    @Test
    fun theDriverRatesTheChatThenAnswersTheFollowUpQuestionAndAnUnknownSurveyIsAnError() {
        val id = openedChat()
        val satId = chat.requestSatisfaction(id, "How did we do?", "q-1", "What helped?", true)
        val provider = DranebexCore.getInstance().kusChatProvider()
        val repository = KusUiServiceLocator.provideChatMessageRepository()
        val vm = KusChatViewModel(provider, repository, id).shown()
        vm.fetchError.observeForever { }
        vm.chatUiData.await { it.chatMessages?.size == 1 }
        // The survey arrives in the chat (as the SDK's live channel delivers it) and shows as its row.
        val survey = com.google.gson.Gson().fromJson(chat.satisfaction(satId), KusSatisfaction::class.java)
        runBlocking { repository.onSatisfactionReceived(id, survey) }
        val row = vm.chatUiData.await { it.satisfaction != null }.satisfaction!!
        assertEquals("How did we do?", row.ratingPrompt)
        assertTrue(row.hasFollowupQuestion)
        vm.submitRating(5, row)
        assertEquals(5, vm.chatUiData.await { it.satisfaction?.rating == 5 }.satisfaction!!.rating)

        // The response sheet: the required question keeps submit disabled until it is answered.
        val csat = KusCsatChatViewModel(survey, provider).shown()
        csat.questions.await { it.isNotEmpty() }
        assertEquals(true, csat.submitDisabled.await { it })
        csat.onTextChanged("q-1", "Quick answer")
        assertEquals(false, csat.submitDisabled.await { !it })
        csat.submitFeedback()
        val sent = csat.feedbackSubmittedEvent.await { true }.peekContent()
        assertTrue(sent is KusResult.Success)
        assertTrue(chat.satisfaction(satId).contains("\"answer\":\"Quick answer\""))
        assertTrue(chat.satisfaction(satId).contains("\"rating\":5"))

        // A survey the server does not know is an error result for the sheet.
        val stale = KusCsatChatViewModel(survey.copy(id = "sat-404"), provider).shown()
        stale.questions.await { it.isNotEmpty() }
        stale.submitFeedback()
        assertTrue(stale.feedbackSubmittedEvent.await { true }.peekContent() is KusResult.Error)
    }

    @Test
    fun theMultiLevelListWalksDownAndBackAndSubmitsTheIdPathOfThePickedLeaf() {
        val card = KusMLLChild("card", "Card")
        val cash = KusMLLChild("cash", "Cash", listOf(KusMLLChild("change", "No change"), KusMLLChild("fare", "Wrong fare")))
        val sheet = KusMLLChatViewModel(KusMLLChild("payment", "Payment", listOf(cash, card))).shown()
        assertEquals(listOf("Cash", "Card"), sheet.children.await { it != null }!!.map { it.displayName })
        sheet.addChild(cash)
        assertEquals("Cash", sheet.title.await { it == "Cash" })
        assertEquals(true, sheet.showBackButton.await { it })
        sheet.removeChild()
        assertEquals(false, sheet.showBackButton.await { !it })
        sheet.addChild(cash)
        sheet.addChild(cash.children!![1])
        val picked = sheet.mllSubmitEvent.await { true }.peekContent()!!
        assertEquals("payment.cash.fare", picked.id)
        assertEquals("Wrong fare", picked.displayName)
    }

    /**
     * The SDK's own screens (no screen of the app opens them): the history, then the chat of a conversation.
     * The app's options (DranebexManager: its host, the new-conversation button not hidden) set them up.
     */
    @Test
    fun theHistoryScreenOpensTheDriversChatWhichShowsItsMessagesAndSendsWhatTheDriverTypes() {
        val id = openedChat()
        chat.agentReply(id, "Let me check")
        val driver = AppDriver(backend).apply { online() }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, KusChatHistoryFragment().apply { arguments = KusChatHistoryFragmentArgs(null).toBundle() }).commitNow()
        fun shown(text: String) = driver.views(activity).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        // The conversation's row shows its last message; the new-conversation button stays, as the app's options say.
        assertTrue(driver.waitUntil { shown("Let me check") != null })
        assertTrue(activity.findViewById<View>(com.dranebex.ui.R.id.btn_new_conversation)!!.isShown)
        // The row's avatar is a small circle, not drawn across the row.
        activity.findViewById<View>(com.dranebex.ui.R.id.conversation_avatar_view)!!.let { assertTrue(it.width == it.height && it.width < it.rootView.width / 4) }
        (shown("Let me check")!!.parent as View).performClick()
        assertTrue(driver.waitUntil { start.fragments(activity).any { it is KusChatFragment } && shown("payment_issue") != null })
        assertTrue(shown("Let me check") != null)
        // The first message's avatar stays inside its row, below the toolbar.
        assertTrue(activity.findViewById<View>(com.dranebex.ui.R.id.agent_avatar)!!.top >= 0)
        // The driver types and sends: the message reaches the server and shows as the driver's row.
        val input = driver.views(activity).filterIsInstance<EditText>().single { it.isShown }
        input.setText("My fare was wrong")
        driver.views(activity).filterIsInstance<ImageButton>().single { it.isShown }.performClick()
        assertTrue(waitUntil { chat.conversation(id).contains("CUSTOMER=My fare was wrong") })
        assertTrue(driver.waitUntil { shown("My fare was wrong") != null })
        screen.pause().stop().destroy()
    }

    /**
     * A chat push handed to the SDK's FCM service (the app's FCM routing gives MESSAGING_EVENT to GMSNotificationService
     * alone, which has no chat branch, so the test delivers to the SDK's service itself), then a later push without a
     * conversation: each notification's tap opens its own target. The earlier one opens the SDK's screen
     * (kus_notification_activity) on the pushed chat; back returns to the history and stays there. The later one opens
     * the history.
     */
    @Test
    fun aChatPushPostsANotificationWhoseTapOpensThePushedConversation() {
        val id = openedChat()
        chat.agentReply(id, "Your refund is on its way")
        val driver = AppDriver(backend).apply { online() }
        fun push(body: String, conversation: String?) = Robolectric.buildService(KusFcmService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("driver@fcm")
            .setData(mapOf("source" to "dranebex", "title" to "Support", "body" to body) + listOfNotNull(conversation?.let { "conversationId" to it })).build())
        push("Your refund is on its way", id)
        push("We are here for you", null)
        val taps = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .associate { it.contentIntent.send(); shadowOf(app).nextStartedActivity.let { tap -> tap.getStringExtra("openConversationWithId") to tap } }
        assertEquals(setOf(id, null), taps.keys)
        val screen = driver.open(taps.getValue(id))
        fun shown(text: String) = driver.views(screen).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == text }
        assertTrue(driver.waitUntil { start.fragments(screen).any { it is KusChatFragment } && shown("Your refund is on its way") })
        assertTrue(shown("payment_issue"))
        driver.png(screen, "chat-push")
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        driver.waitUntil(2000) { false }
        assertEquals(listOf(KusChatHistoryFragment::class.java), start.fragments(screen).map { it.javaClass })

        val history = driver.open(taps.getValue(null))
        driver.waitUntil(2000) { false }
        assertEquals(listOf(KusChatHistoryFragment::class.java), start.fragments(history).map { it.javaClass })
    }
}
