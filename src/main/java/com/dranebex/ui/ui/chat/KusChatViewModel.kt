package com.dranebex.ui.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageError
import com.dranebex.ui.model.KusUIChatMessageState
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.repository.KusUiChatMessageRepository
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * What the chat list shows: the rows, the satisfaction survey and the reply options of the last
 * message.
 */
internal data class ChatUiData(
    val chatMessages: List<KusUIChatMessage>? = null,
    val satisfaction: KusUIChatSatisfaction? = null,
    val quickReply: KusQuickReply? = null
)

/**
 * Whether the "scroll to newest" button shows (new messages arrived while scrolled up).
 */
internal data class KusScrollButtonState(
    val shouldShowButton: Boolean = false
)

/**
 * The chat screen of one conversation: its messages as rows, typing indicator and sending.
 */
internal class KusChatViewModel(
    private val chatProvider: KusChatProvider,
    internal val chatMessageRepository: KusUiChatMessageRepository,
    private val conversationId: String
) : ViewModel() {

    internal val _chatUiData = MutableLiveData<ChatUiData>()
    val chatUiData: LiveData<ChatUiData> = _chatUiData

    internal val _showScrollButton = MutableLiveData(KusScrollButtonState())
    val showScrollButton: LiveData<KusScrollButtonState?> = _showScrollButton

    /** Index of the "new messages" marker while it is shown; null when there is none. */
    internal var lastSeenIndex: Int? = null

    private val _typingIndicator = MediatorLiveData<KusTypingIndicator?>()
    private var typingSubscribed = false
    val typingIndicator: LiveData<KusTypingIndicator?> = _typingIndicator

    private var orgUser: KusUser? = null

    val currentConversation: LiveData<KusResult<KusConversation?>> = liveData {
        collectCurrentConversation(this)
    }

    val chatMessagesResult: LiveData<KusResult<List<Any>?>> = currentConversation.switchMap { result ->
        liveData { collectChatMessagesResult(result, this) }
    }

    val fetchError: LiveData<KusEvent<KusUIChatMessageError>> = chatMessagesResult.switchMap { result ->
        liveData {
            @Suppress("UNCHECKED_CAST")
            emit(ErrorFetchingMessagesEvent(result as KusResult<List<Any>>, true))
            if (result is KusResult.Success && result.data != null) {
                convertChatResponseAction(KusResult.Success(result.data))
            }
        }
    }

    init {
        viewModelScope.launch {
            orgUser = chatMessageRepository.getOrgAsUser()
            chatMessageRepository.setCurrentConversationFromId(conversationId)
            if (chatMessageRepository.isValidConversationId(conversationId)) {
                chatMessageRepository.fetchChatMessages(conversationId)
            }
        }
    }

    /**
     * Follows the agent's typing state of this conversation.
     */
    internal fun subscribeToTypingIndicators() {
        if (typingSubscribed) return
        typingSubscribed = true
        _typingIndicator.addSource(chatMessageRepository.observeAgentTypingIndicator(conversationId)) {
            _typingIndicator.value = it
        }
    }

    /**
     * Who a system row comes from: the org itself (team name and icon).
     */
    internal fun getUser(eventName: String?): KusUser? = orgUser

    /**
     * The reply options of the newest agent message, if it has any and nothing came after it.
     */
    internal fun extractQuickReply(response: List<Any>): KusQuickReply? {
        val last = response.lastOrNull { it is KusSplitChatMessage } as? KusSplitChatMessage ?: return null
        return if (last.direction == KusChatMessageDirection.AGENT) last.quickReply else null
    }

    internal fun createSelfChatMessage(
        state: KusUIChatMessageState,
        text: String?,
        attachment: KusChatAttachment?
    ): KusUIChatMessage.SelfChatMessage = KusUIChatMessage.SelfChatMessage(
        id = UUID.randomUUID().toString(),
        createdAt = System.currentTimeMillis(),
        message = text,
        attachment = attachment,
        type = if (attachment != null) KusUiChatMessageType.ATTACHMENT else KusUiChatMessageType.TEXT,
        state = state
    )

    /**
     * Shows the message at once as SENDING, then sends it; a failed send leaves it as FAILED.
     */
    fun sendMessage(text: String) {
        val local = convertToLocalMessagesBlock(text, KusUIChatMessageState.SENDING, null)
        if (local.isEmpty()) return
        addLocalMessages(local)
        viewModelScope.launch {
            val result = chatMessageRepository.sendMessageWithAttachment(
                message = text.trim(),
                attachments = emptyList(),
                conversationId = conversationId
            )
            if (result !is KusResult.Success) {
                replaceLocalMessages(local.map { it.copy(state = KusUIChatMessageState.FAILED) })
            }
        }
    }

    /**
     * Sends the rating picked on the survey row; the updated survey comes back through the
     * repository.
     */
    fun submitRating(rating: Int, satisfaction: KusUIChatSatisfaction) {
        viewModelScope.launch {
            chatMessageRepository.submitSatisfactionRating(satisfaction.id, rating, conversationId)
        }
    }

    fun onScrolledToBottom() {
        lastSeenIndex = null
        _showScrollButton.value = _showScrollButton.value?.copy(shouldShowButton = false)
    }

    private fun addLocalMessages(messages: List<KusUIChatMessage.SelfChatMessage>) {
        val current = _chatUiData.value ?: ChatUiData()
        _chatUiData.value = current.copy(chatMessages = current.chatMessages.orEmpty() + messages)
    }

    private fun replaceLocalMessages(messages: List<KusUIChatMessage.SelfChatMessage>) {
        val byId = messages.associateBy { it.id }
        val current = _chatUiData.value ?: return
        _chatUiData.postValue(current.copy(chatMessages = current.chatMessages?.map { byId[it.id] ?: it }))
    }
}
