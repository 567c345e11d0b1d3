/*
 * Drives the chat screen: it holds LiveData for messages, quick-reply templates, the sending and
 * loading flags, and scroll and error events, and it calls the use cases that stream, send and
 * fetch. createStream collects a message stream and hands each message to addMessage, which
 * appends it, recomputes which templates to show and clears the sending flag. A stream restart
 * resumes from the last message's sortingValue, or is recorded in streamRestartPending when there
 * is no connection. Sends run through execute with their own success and error callbacks. onStart
 * and onStop report matching screen start and stop events.
 */
package chat

import app.extensions.mutableLiveDataOf

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.R
import com.lorvonix.data.grpc.ChatConnectionEndedException
import com.lorvonix.data.grpc.RestartStreamException
import com.lorvonix.domain.exception.UnknownGrpcBackendEventException
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.MessageTemplateDTO
import com.lorvonix.domain.model.parammodel.CreateStreamParameter
import com.lorvonix.domain.usecase.createstream.CreateStreamUseCase
import com.lorvonix.domain.usecase.getconversation.GetConversationUseCase
import com.lorvonix.domain.usecase.loadchathistory.LoadChatHistoryUseCase
import com.lorvonix.domain.usecase.sendmessage.SendTemplateMessageUseCase
import com.lorvonix.domain.usecase.sendmessage.SendTextMessageUseCase
import app.analytics.EventTracker
import app.feedback2.ToastPresenter
import app.resources.ResourceProvider
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import connectivity.ConnectivityChecker
import events.Event
import result.ApiResult
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import app.extensions.execute
import app.ui.callbacks.ConversationErrorCoroutine
import app.ui.callbacks.ConversationStateCoroutine
import app.ui.callbacks.FetchConversationCoroutine
import com.lorvonix.domain.model.parammodel.SendTemplateMessageParameter
import com.lorvonix.domain.model.parammodel.SendTextMessageParameter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class ChatViewModel(
    val analytics: EventTracker,
    val resources: ResourceProvider,
    private val options: CandidateFormState,
    val networkStatus: ConnectivityChecker,
    private val errorHandler: ToastPresenter,
    private val createStreamUseCase: CreateStreamUseCase,
    val getConversationUseCase: GetConversationUseCase,
    val loadChatHistoryUseCase: LoadChatHistoryUseCase,
    val sendTextMessageUseCase: SendTextMessageUseCase,
    val sendTemplateMessageUseCase: SendTemplateMessageUseCase,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    override fun getTracker(): EventTracker = analytics
    /**
     * Each private-style mutable field and its public LiveData are the same object; the public one
     * only narrows the type to read-only.
     */
    val mutableTitle = mutableLiveDataOf<String>(null)
    val title: LiveData<String> = mutableTitle

    val mutableMessages = mutableLiveDataOf<MutableList<ChatMessageDTO>>(null)
    val chatMessages: LiveData<MutableList<ChatMessageDTO>> = mutableMessages

    private val mutableTemplates = mutableLiveDataOf<List<MessageTemplateDTO>>(null)
    val templates: LiveData<List<MessageTemplateDTO>> = mutableTemplates

    val mutableIsSending = mutableLiveDataOf<Boolean>(null)
    val isSending: LiveData<Boolean> = mutableIsSending

    val mutableIsLoading = mutableLiveDataOf<Boolean>(null)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    @JvmField val mutableIsEmpty = mutableLiveDataOf<Boolean>(null)
    val isEmpty: LiveData<Boolean> = mutableIsEmpty

    val mutableSubtitle = mutableLiveDataOf<String>(null)
    val subtitle: LiveData<String> = mutableSubtitle

    val mutableScrollEvent = mutableLiveDataOf<Event<Int>>(null)
    val scrollEvent: LiveData<Event<Int>> = mutableScrollEvent

    val mutableBottomEvent = mutableLiveDataOf<Event<Boolean>>(null)
    val bottomEvent: LiveData<Event<Boolean>> = mutableBottomEvent

    val mutableUnreadCount = mutableLiveDataOf<Int>(null)
    val unreadCount: LiveData<Int> = mutableUnreadCount

    private val mutableErrorEvent = mutableLiveDataOf<Event<String>>(null)
    val errorEvent: LiveData<Event<String>> = mutableErrorEvent

    /**
     * Set to true only when a RestartStreamException arrives while offline, and cleared at the
     * start of every createStream.
     */
    var streamRestartPending = false

    /**
     * Templates show only while the count of driver messages is below this value. With the default
     * of 0 they never show; with 3, two driver messages show them and three hide them.
     */
    var unreadThreshold = 0

    var lastMessageId: Long? = null

    init {
        // The network observer runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { ObserveNetworkCoroutine(this@ChatViewModel)() }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Uses the same class name and localized title as onStop, so the start and stop events
        // pair up.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                ChatViewModel::class.java.simpleName,
                resources.getString(R.string.chat_title)
            )
        )
    }

    override fun onExit() {
        analytics.logEvent("ChatScreenViewed", emptyMap())
    }

    fun createStream(messageId: Long?) {
        viewModelScope.launch {
            // Cleared before subscribing, so only a restart that fails again while offline marks
            // it anew.
            streamRestartPending = false
            // The given id becomes the sortingValue of the stream request; restarts pass the last
            // loaded message's sortingValue.
            createStreamUseCase.subscribe(CreateStreamParameter(sortingValue = messageId))
                .collect(object : FlowCollector<ApiResult<ChatMessageDTO>> {
                    override suspend fun emit(value: ApiResult<ChatMessageDTO>) {
                        when (value) {
                            is ApiResult.Success -> {
                                addMessage(value.value)
                            }
                            is ApiResult.Failure -> {
                                when (val exception = value.error) {
                                    is ChatConnectionEndedException -> {
                                        // A null description gives an empty toast text. The state
                                        // is reset after the toast.
                                        errorHandler.showMessage(Toast.LENGTH_LONG, exception.description.orEmpty())
                                        resetState()
                                    }
                                    is UnknownGrpcBackendEventException -> {
                                        // Ignored
                                    }
                                    is RestartStreamException -> {
                                        if (networkStatus.connection()) {
                                            // Starts a new collection in a new coroutine. For
                                            // example, if the last message has sortingValue 42,
                                            // the stream restarts from 42; if there are no
                                            // messages, it restarts with null.
                                            createStream(chatMessages.value?.lastOrNull()?.sortingValue)
                                        } else {
                                            streamRestartPending = true
                                        }
                                    }
                                    else -> resetState()
                                }
                            }
                        }
                    }
                })
        }
    }

    fun addMessage(message: ChatMessageDTO) {
        // The existing list is changed in place, and the same instance is then set again so that
        // observers are told of the change.
        val localMessages = mutableMessages.value ?: mutableListOf()
        localMessages.add(message)
        // Templates are recomputed with a list that already holds the new message.
        updateTemplates(templates = templates.value.orEmpty(), messages = localMessages)
        mutableMessages.value = localMessages
        // Any arriving message ends the sending state, including the echo of a message this screen
        // sent.
        mutableIsSending.value = false
        mutableBottomEvent.postSuccess(true)
    }

    fun updateTemplates(
        templates: List<MessageTemplateDTO>,
        messages: List<ChatMessageDTO>
    ) {
        // Counts every message in the list with fromDriver set, not just unread ones.
        val unreadCount = messages.count { message -> message.fromDriver }

        // takeIf yields null once the count reaches the threshold, and that null becomes an empty
        // list.
        mutableTemplates.value =
            templates.takeIf { unreadCount < unreadThreshold } ?: emptyList()
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                ChatViewModel::class.java.simpleName,
                resources.getString(R.string.chat_title)
            )
        )
    }


    // ---- Members the chat screen reads ----

    /** The trip whose conversation is shown; a failed load is retried with it. */
    var conversationId: String = ""

    /** The rider's phone number for the call button; empty until the conversation gives one. */
    val phone: LiveData<String> = mutableLiveDataOf<String>(null)

    /** The typed message of the input field, kept by the screen. */
    var messageText: String = ""

    private val loadingState = LoadingState()

    /** Set while an earlier page of the history is being loaded. */
    private val pagination = PaginationState()

    fun lifecycleTracker(): LoadingState = loadingState

    fun paginationState(): PaginationState = pagination

    /** Loading overlay of the chat, shown on the host activity. */
    inner class LoadingState {
        /**
         * Delegates to overlayManager.observeOn from the base view model.
         */
        fun bindTo(activity: FragmentActivity?) = overlayManager.observeOn(activity)
    }

    /** Whether an earlier page is being fetched, so scrolling does not request it twice. */
    inner class PaginationState {
        /**
         * Starts as false.
         */
        val flag = AtomicBoolean(false)

        /**
         * Attaches the base view model's dialogManager, the same call PastCallsFragment makes for
         * its own view model.
         */
        fun bindTo(activity: FragmentActivity?) = dialogManager.attach(activity)
    }

    /** Sends the typed message; the stream echoes it back as a new message. */
    fun sendMessage() {
        // Text that is empty or only whitespace returns before the sending flag is set.
        val text = messageText.trim()
        if (text.isEmpty()) return
        mutableIsSending.value = true
        // The success callback only clears the input, so isSending stays true until addMessage
        // runs. The failure callback clears the flag and posts the error description, or an empty
        // string if there is none.
        execute(
            { sendTextMessageUseCase.execute(SendTextMessageParameter(text)) },
            { messageText = "" },
            { failure ->
                mutableIsSending.value = false
                mutableErrorEvent.postSuccess(failure.error.description.orEmpty())
            },
            showLoading = false,
        )
    }

    /** Sends a ready-made message; a template without text is ignored. */
    fun onTemplateSelected(message: String?) {
        // Takes the first template whose text equals the argument. If none matches, the method
        // returns without touching isSending.
        val template = templates.value?.firstOrNull { it.message == message } ?: return
        mutableIsSending.value = true
        // With no success callback, isSending is cleared only by addMessage or by a failure. A
        // null id or text is sent as an empty string.
        execute(
            { sendTemplateMessageUseCase.execute(SendTemplateMessageParameter(template.id.orEmpty(), template.message.orEmpty())) },
            onError = { failure ->
                mutableIsSending.value = false
                mutableErrorEvent.postSuccess(failure.error.description.orEmpty())
            },
            showLoading = false,
        )
    }

    /** Asks the screen to jump to the newest message. */
    fun scrollToBottom() = mutableScrollEvent.postSuccess(0)

    /** Loads the conversation of [tripId] again (the retry of a failed load). */
    fun retryConversation(): Job = execute(
        { FetchConversationCoroutine(conversationId) },
        { ConversationStateCoroutine(it) },
        { ConversationErrorCoroutine(it) },
        showLoading = false,
    )
}
