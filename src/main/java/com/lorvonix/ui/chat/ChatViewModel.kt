/*
 * Holds the chat screen's state as LiveData: the conversation, the messages, the templates, the
 * sending flag and the event flags. Creating the view model launches loadChatHistory. createStream
 * collects the stream use case's flow through a ChatStreamCollector, which calls back into
 * appendMessage, reportError, createStream and streamRestartPending. appendMessage refreshes the
 * templates through updateTemplates before it publishes the list. sendMessage sends non-blank text
 * and hands the result to onSendSuccess and onSendError.
 */
package com.lorvonix.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.MessageTemplateDTO
import com.lorvonix.domain.model.parammodel.CreateStreamParameter
import com.lorvonix.domain.model.parammodel.SendTextMessageParameter
import com.lorvonix.domain.usecase.createstream.CreateStreamUseCase
import com.lorvonix.domain.usecase.getconversation.GetConversationUseCase
import com.lorvonix.domain.usecase.loadchathistory.LoadChatHistoryUseCase
import com.lorvonix.domain.usecase.sendmessage.SendTemplateMessageUseCase
import com.lorvonix.domain.usecase.sendmessage.SendTextMessageUseCase
import result.handleResult
import viewmodel.BaseViewModel
import app.analytics.EventTracker
import candidate.onboarding.CandidateFormState as AppOptions
import app.feedback2.ResourceProvider
import app.feedback2.ToastPresenter
import connectivity.ConnectivityChecker as NetworkStatus
import events.Event
import kotlinx.coroutines.launch
import app.extensions.mutableLiveData
import app.extensions.sendEvent

class ChatViewModel(
    private val analytics: EventTracker,
    private val resourceProvider: ResourceProvider,
    private val options: AppOptions,
    val networkStatus: NetworkStatus,
    val errorReporter: ToastPresenter,
    private val createStreamUseCase: CreateStreamUseCase,
    private val getConversationUseCase: GetConversationUseCase,
    private val loadChatHistoryUseCase: LoadChatHistoryUseCase,
    private val sendTextMessageUseCase: SendTextMessageUseCase,
    private val sendTemplateMessageUseCase: SendTemplateMessageUseCase
) : BaseViewModel() {

    private val _conversationId = mutableLiveData<String?>(null)
    val conversationId: LiveData<String?> = _conversationId

    /**
     * appendMessage adds to the instance already held here and sets it back, so observers receive
     * the same list object with the new element added.
     */
    private val _messages = mutableLiveData<MutableList<ChatMessageDTO>?>(null)
    val messages: LiveData<MutableList<ChatMessageDTO>?> = _messages

    private val _templates = mutableLiveData<List<MessageTemplateDTO>?>(null)
    val templates: LiveData<List<MessageTemplateDTO>?> = _templates

    private val _sending = mutableLiveData<Boolean?>(null)
    val sending: LiveData<Boolean?> = _sending

    private val _chatEnabled = mutableLiveData<Boolean?>(null)
    val chatEnabled: LiveData<Boolean?> = _chatEnabled

    private val _historyLoaded = mutableLiveData<Boolean?>(null)
    val historyLoaded: LiveData<Boolean?> = _historyLoaded

    private val _inputText = mutableLiveData<String?>(null)
    val inputText: LiveData<String?> = _inputText

    private val _showScroll = mutableLiveData<Event<Boolean>?>(null)
    val showScroll: LiveData<Event<Boolean>?> = _showScroll

    private val _newMessage = mutableLiveData<Event<Boolean>?>(null)
    val newMessage: LiveData<Event<Boolean>?> = _newMessage

    private val _unreadCount = mutableLiveData<Int?>(null)
    val unreadCount: LiveData<Int?> = _unreadCount

    private val _errorMessage = mutableLiveData<Event<String?>>(null)
    val errorMessage = _errorMessage as LiveData<Event<String?>>

    var streamId: Long? = null

    /**
     * This is the threshold used by updateTemplates. With the default of 0, any message list, even
     * an empty one, hides all templates, because a count of 0 is at least 0.
     */
    var templateMinMessages: Int = 0

    /**
     * ChatStreamCollector sets this when a restart arrives while offline. It is cleared when a
     * createStream coroutine starts.
     */
    var streamRestartPending: Boolean = false

    override fun getAnalytics() = analytics
    override fun trackScreenViewed() = analytics.fireEvent("ChatScreenViewed")

    /**
     * History loading starts as soon as the view model is built. It runs in viewModelScope, so it
     * is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            loadChatHistory(this@ChatViewModel)
        }
    }

    companion object {
        /**
         * The view model is taken as a parameter so the collector can call this with its own
         * reference. Templates are recomputed against the list that already holds the new message,
         * then sending is reset to false and a new-message event is sent.
         */
        fun appendMessage(model: ChatViewModel, newMessage: ChatMessageDTO) {
            // The stored list is extended in place
            val currentList = model._messages.value ?: ArrayList()
            // When no list is held yet, a new ArrayList is started, so the first message creates
            // the list.
            currentList.add(newMessage)
            // This reuses the templates currently held. Once updateTemplates has set them to an
            // empty list, later calls keep them empty.
            model.updateTemplates(model._templates.value ?: emptyList(), currentList)
            model._messages.value = currentList
            model._sending.value = false
            model._newMessage.sendEvent(true)
        }
    }

    /**
     * Example: with templateMinMessages at 3, two user messages keep the templates, and a third
     * user message replaces them with an empty list.
     */
    fun updateTemplates(templates: List<MessageTemplateDTO>, messages: List<ChatMessageDTO>) {
        // Templates are hidden once the user has sent enough messages
        val userMessageCount = messages.count { it.isFromUser() }
        val filtered = if (userMessageCount >= templateMinMessages) emptyList() else templates
        _templates.setValue(filtered)
    }

    /**
     * Each call launches its own collecting coroutine in viewModelScope. The pending flag is
     * cleared before collection begins.
     */
    fun createStream(conversationId: Long?) {
        val param = CreateStreamParameter(conversationId)
        viewModelScope.launch {
            streamRestartPending = false
            // collect suspends until the flow completes, and every emitted result passes through
            // ChatStreamCollector.emit.
            createStreamUseCase.observe(param).collect(ChatStreamCollector(this@ChatViewModel))
        }
    }

    fun sendMessage(text: String?) {
        // Null, empty or whitespace-only text returns without launching anything.
        if (text.isNullOrBlank()) return
        viewModelScope.launch {
            val dto = SendTextMessageParameter(text)
            // The send result is dispatched to the handlers built by onSendSuccess and onSendError
            // for this view model.
            sendTextMessageUseCase.execute(dto).handleResult(onSendSuccess(this@ChatViewModel), onSendError(this@ChatViewModel))
        }
    }

}
