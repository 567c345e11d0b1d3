/*
 * Holds per-conversation chat state in memory and publishes it as LiveData. Messages fetched from
 * the provider, returned from a send, or pushed by the realtime listener go into one list per
 * conversation, sorted by createdAt. After each change, publish splits that list into parts,
 * appends the stored survey and posts the result. Separately it tracks the conversation the chat
 * screen has open, which the listener reads, and a typing indicator per conversation.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUiChatMessageType
import java.util.concurrent.ConcurrentHashMap

/**
 * Messages of the open conversations, kept per conversation id as one list of
 * [KusSplitChatMessage] and [KusSatisfaction] items, oldest first.
 */
internal class KusUiChatMessageRepositoryImpl(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository
) : KusUiChatMessageRepository {

    /**
     * This is what the UI observes for each conversation: Loading while a fetch runs, the fetch
     * error, or Success with the parts and survey built by publish.
     */
    private val chatMessages = ConcurrentHashMap<String, MutableLiveData<KusResult<List<Any>?>>>()
    /**
     * These are the stored messages behind those items; each list is locked on itself whenever it
     * is read or changed.
     */
    private val rawMessages = ConcurrentHashMap<String, MutableList<KusChatMessage>>()
    private val satisfactions = ConcurrentHashMap<String, KusSatisfaction>()
    private val typingIndicators = ConcurrentHashMap<String, MutableLiveData<KusTypingIndicator?>>()
    /**
     * Holds the conversation the chat screen has open; Success(null) is posted when the id is
     * invalid and after clear.
     */
    private val currentConversation = MutableLiveData<KusResult<KusConversation?>>()

    /**
     * Observers keep the LiveData objects removed here and get no further posts through them;
     * later observe calls for the same id receive new ones.
     */
    override fun clear() {
        chatMessages.clear()
        rawMessages.clear()
        satisfactions.clear()
        typingIndicators.clear()
        currentConversation.postValue(KusResult.Success(null))
    }

    override fun onConversationMerged(source: KusConversation, target: KusConversation) {
        chatMessages.remove(source.id)
        rawMessages.remove(source.id)
        satisfactions.remove(source.id)
    }

    override fun onCustomerDeleted() {
        clear()
    }

    override suspend fun onSatisfactionReceived(conversationId: String, satisfaction: KusSatisfaction): Boolean {
        // Compares with equals, so an identical survey returns false and publishes nothing, while
        // any changed field, such as a new rating, republishes.
        val isNew = satisfactions[conversationId] != satisfaction
        satisfactions[conversationId] = satisfaction
        if (isNew) publish(conversationId)
        return isNew
    }

    /**
     * Blank ids and the literal ids -1 and 1 are rejected; fetchCurrentConversation uses this to
     * skip the provider call.
     */
    override fun isValidConversationId(id: String): Boolean = id.isNotBlank() && id != "-1" && id != "1"

    override suspend fun getOrgAsUser(): KusUser {
        val settings = chatProvider.getChatSettings().dataOrNull
        return KusUser(firstName = settings?.teamName, displayName = settings?.teamName, iconUrl = settings?.teamIconUrl)
    }

    override suspend fun setCurrentConversationFromId(conversationId: String) {
        fetchCurrentConversation(conversationId)
    }

    override fun getCurrentConversationLiveData(): LiveData<KusResult<KusConversation?>> = currentConversation

    override suspend fun fetchCurrentConversation(conversationId: String): KusResult<KusConversation?> {
        if (!isValidConversationId(conversationId)) {
            // An invalid id is answered locally with no conversation, and that result is also
            // posted, so observers see that none is open.
            return KusResult.Success<KusConversation?>(null).also { currentConversation.postValue(it) }
        }
        val result: KusResult<KusConversation?> = chatProvider.getConversation(conversationId)
        currentConversation.postValue(result)
        return result
    }

    override suspend fun updateIfCurrentConversation(conversation: KusConversation) {
        if (currentConversation.value?.dataOrNull?.id == conversation.id) {
            currentConversation.postValue(KusResult.Success(conversation))
        }
    }

    override suspend fun fetchChatMessages(conversationId: String) {
        val liveData = liveDataFor(conversationId)
        // Loading goes out before the request, so observers see it until the items or the error
        // are posted.
        liveData.postValue(KusResult.Loading)
        // On error the previous items are replaced by the error; any other result leaves Loading
        // in place.
        when (val result = chatProvider.fetchChatMessages(conversationId)) {
            is KusResult.Success -> {
                val list = rawMessages.getOrPut(conversationId) { mutableListOf() }
                synchronized(list) {
                    // Fetched messages replace stored ones with the same id, and stored ones the
                    // fetch lacks stay. Example: stored A, B, C and fetched A, B gives A, B, C
                    // with the fetched copies of A and B, re-sorted by createdAt.
                    val fetchedIds = result.data.map { it.id }.toSet()
                    val live = list.filter { it.id !in fetchedIds }
                    list.clear()
                    list.addAll(result.data)
                    list.addAll(live)
                    list.sortBy { it.createdAt }
                }
                publish(conversationId)
            }
            is KusResult.Error -> liveData.postValue(result)
            else -> {}
        }
    }

    override suspend fun observeChatMessages(conversationId: String): LiveData<KusResult<List<Any>?>> =
        liveDataFor(conversationId)

    override fun updateAgentTyping(conversationId: String, typingIndicator: KusTypingIndicator?) {
        typingFor(conversationId).postValue(typingIndicator)
    }

    override fun observeAgentTypingIndicator(conversationId: String): LiveData<KusTypingIndicator?> =
        typingFor(conversationId)

    /**
     * The greeting shown before the customer's first message, from the chat settings.
     */
    override suspend fun getInitialMessages(): List<KusSplitChatMessage> {
        // Gives an empty list when the settings fail to load or the greeting is blank. Otherwise
        // it gives one agent part with id initial-greeting, the current time and the team as
        // sender.
        val settings = chatProvider.getChatSettings().dataOrNull ?: return emptyList()
        val greeting = settings.greeting?.takeIf { it.isNotBlank() } ?: return emptyList()
        return listOf(
            KusSplitChatMessage(
                id = "initial-greeting",
                direction = KusChatMessageDirection.AGENT,
                createdAt = System.currentTimeMillis(),
                type = KusUiChatMessageType.TEXT,
                message = greeting,
                user = getOrgAsUser()
            )
        )
    }

    override suspend fun sendMessageWithAttachment(
        message: String,
        messageAction: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        lastDeflectionData: KusKbLastDeflectionData?
    ): KusResult<KusChatMessage?> {
        val result = chatProvider.sendChatMessage(
            conversationId,
            message.takeIf { it.isNotBlank() },
            messageAction,
            attachments,
            lastDeflectionData
        )
        if (result is KusResult.Success) {
            // The sent message is stored through the adding method that skips known ids, so if the
            // realtime listener delivered it first it is not added twice.
            addOrIgnoreChatMessage(conversationId, result.data)
        }
        return result
    }

    override suspend fun createConversation(
        title: String,
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?,
        attributes: Map<String, Any>?,
        initialMessages: List<String>?
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> {
        val result = conversationRepository.createConversation(
            title, messages, attachments, messageAction, lastDeflectionData, attributes, initialMessages
        )
        if (result is KusResult.Success) {
            val (conversation, sent) = result.data
            // Replaces any stored list for the new id with the messages sent while creating it,
            // then publishes them and makes the new conversation the current one.
            rawMessages[conversation.id] = sent.sortedBy { it.createdAt }.toMutableList()
            publish(conversation.id)
            currentConversation.postValue(KusResult.Success(conversation))
        }
        return result
    }

    override suspend fun addOrIgnoreChatMessage(conversationId: String, chatMessage: KusChatMessage): Boolean {
        val list = rawMessages.getOrPut(conversationId) { mutableListOf() }
        synchronized(list) {
            // A duplicate id returns false without publishing; the listener uses this result so it
            // notifies only once.
            if (list.any { it.id == chatMessage.id }) return false
            list.add(chatMessage)
            list.sortBy { it.createdAt }
        }
        publish(conversationId)
        return true
    }

    override suspend fun submitSatisfactionRating(
        conversationSatisfactionId: String,
        rating: Int,
        conversationId: String
    ): KusResult<KusSatisfaction?> {
        val result = chatProvider.submitSatisfactionRating(conversationSatisfactionId, rating, conversationId)
        if (result is KusResult.Success) {
            onSatisfactionReceived(conversationId, result.data)
        }
        return result
    }

    override suspend fun markNewMessagesRead(
        conversationId: String,
        conversationChannelName: String,
        viewWasHidden: Boolean
    ) {
        // While the chat is hidden nothing is read, so the unread count stays.
        if (viewWasHidden) return
        if (chatProvider.markRead(conversationId) is KusResult.Success) {
            conversationRepository.updateUnreadCount(conversationId, 0)
        }
    }

    private fun liveDataFor(conversationId: String) =
        chatMessages.getOrPut(conversationId) { MutableLiveData() }

    private fun typingFor(conversationId: String) =
        typingIndicators.getOrPut(conversationId) { MutableLiveData(null) }

    /**
     * Posts the conversation's items: each message split into its text and attachment parts, then
     * the satisfaction survey if there is one.
     */
    private fun publish(conversationId: String) {
        // Copies the list under its lock so splitting works on a stable snapshot; a conversation
        // with no stored messages yields only the survey, or an empty list.
        val messages = rawMessages[conversationId]?.let { synchronized(it) { it.toList() } }.orEmpty()
        val items = mutableListOf<Any>()
        messages.forEach { items.addAll(it.split()) }
        satisfactions[conversationId]?.let { items.add(it) }
        liveDataFor(conversationId).postValue(KusResult.Success(items))
    }

    private fun KusChatMessage.split(): List<KusSplitChatMessage> {
        val parts = mutableListOf<KusSplitChatMessage>()
        val quickReply = templateType?.let { KusQuickReply(id, it, actions, children, listActions) }
        // A text part is made when the body has text, or when there is a quick reply but no
        // attachments, so the reply still has a row; a blank body with attachments yields only
        // attachment parts.
        if (!body.isNullOrBlank() || (quickReply != null && attachments.isNullOrEmpty())) {
            val isImageLink = body.orEmpty().trim().let {
                (it.startsWith("http://") || it.startsWith("https://")) &&
                    IMAGE_EXTENSIONS.any { ext -> it.substringBefore('?').endsWith(ext, ignoreCase = true) }
            }
            parts.add(
                KusSplitChatMessage(
                    id = id,
                    direction = direction,
                    createdAt = createdAt,
                    type = if (isImageLink) KusUiChatMessageType.IMAGE_LINK else KusUiChatMessageType.TEXT,
                    message = body.orEmpty(),
                    user = user,
                    quickReply = quickReply
                )
            )
        }
        // Each attachment becomes its own part with an id built from the message id and index:
        // message m7 with two files yields m7-0 and m7-1 beside the text part m7. Every part
        // carries the same quick reply.
        attachments?.forEachIndexed { index, attachment ->
            parts.add(
                KusSplitChatMessage(
                    id = "$id-$index",
                    direction = direction,
                    createdAt = createdAt,
                    type = KusUiChatMessageType.ATTACHMENT,
                    attachment = attachment,
                    user = user,
                    quickReply = quickReply
                )
            )
        }
        return parts
    }

    companion object {
        private val IMAGE_EXTENSIONS = listOf(".png", ".jpg", ".jpeg", ".gif", ".webp")
    }
}
