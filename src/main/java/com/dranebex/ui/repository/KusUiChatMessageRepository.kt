package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.ui.model.KusSplitChatMessage

/**
 * The methods marked "called off the main thread" are onConversationMerged and
 * setCurrentConversationFromId; do not invoke them from the UI thread. observeChatMessages emits
 * List<Any>, so consumers must check each element's type before using it. In
 * sendMessageWithAttachment, the defaulted messageAction comes before the required attachments.
 * Callers that skip messageAction must therefore pass attachments and conversationId by name.
 * createConversation has the same signature as the one in KusUiConversationRepository. Keep the
 * two in step.
 */
internal interface KusUiChatMessageRepository {

    /**
     * Removes the in memory data
     */
    fun clear()

    /**
     * Called off the main thread
     */
    fun onConversationMerged(source: KusConversation, target: KusConversation)

    /**
     * Called when the current user is deleted
     */
    fun onCustomerDeleted()

    /**
     * Called when a new satisfaction data is received
     *
     * @param conversationId Conversation tied to the satisfaction data
     * @param satisfaction Satisfaction data
     *
     * @return true if the satisfaction is applied to a message on the memory
     */
    suspend fun onSatisfactionReceived(
        conversationId: String,
        satisfaction: KusSatisfaction
    ): Boolean

    /**
     * Return true if the id is a valid conversation id
     */
    fun isValidConversationId(id: String): Boolean

    /**
     * Returns the org as a user
     */
    suspend fun getOrgAsUser(): KusUser

    /**
     * Called off the main thread
     *
     * If we don't have the conversation on memory a conversation will be fetched
     * from the DB, if the DB conversation is outdated a network call will be done
     */
    suspend fun setCurrentConversationFromId(conversationId: String)

    /**
     * @return a liveData with the result of the current conversation
     */
    fun getCurrentConversationLiveData(): LiveData<KusResult<KusConversation?>>

    /**
     * Fetch the current conversation from DB
     *
     * @return a [KusResult] with the current conversation from DB
     */
    suspend fun fetchCurrentConversation(conversationId: String): KusResult<KusConversation?>

    /**
     * It updates the conversation held in memory if there is one
     * and the conversationIds match
     */
    suspend fun updateIfCurrentConversation(conversation: KusConversation)

    /**
     * Fetch the list chat messages of DB
     */
    suspend fun fetchChatMessages(
        conversationId: String
    )

    /**
     * Observe the chat messages of a conversation
     */
    suspend fun observeChatMessages(
        conversationId: String
    ): LiveData<KusResult<List<Any>?>>

    /**
     * Update agent typing
     */
    fun updateAgentTyping(
        conversationId: String,
        typingIndicator: KusTypingIndicator?
    )

    /**
     * Returns the live data of agent's typing indicator
     */
    fun observeAgentTypingIndicator(conversationId: String): LiveData<KusTypingIndicator?>

    /**
     * Returns a conversation splitted into different messages
     */
    suspend fun getInitialMessages(): List<KusSplitChatMessage>

    /**
     * Sends a message to the network
     *
     * @return the network response with the sent [KusChatMessage]
     */
    suspend fun sendMessageWithAttachment(
        message: String,
        messageAction: KusMessageAction? = null,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<KusChatMessage?>

    /**
     * Creates a conversation on the network with a message attached to
     *
     * @return a pair with the new conversation and the sent chat message
     */
    suspend fun createConversation(
        title: String,
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction? = null,
        lastDeflectionData: KusKbLastDeflectionData? = null,
        attributes: Map<String, Any>? = null,
        initialMessages: List<String>? = null,
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>

    /**
     * @return true if successful on insert or replace the chatMessage on the database
     */
    suspend fun addOrIgnoreChatMessage(
        conversationId: String,
        chatMessage: KusChatMessage
    ): Boolean

    /**
     * Submit a [rating] for a [conversationSatisfactionId] and a [conversationId]
     *
     * @return a [KusResult] with the updated [KusSatisfaction]
     */
    suspend fun submitSatisfactionRating(
        conversationSatisfactionId: String,
        rating: Int,
        conversationId: String
    ): KusResult<KusSatisfaction?>

    /**
     * Marks the new messages of the conversation as read
     */
    suspend fun markNewMessagesRead(
        conversationId: String,
        conversationChannelName: String,
        viewWasHidden: Boolean
    )
}
