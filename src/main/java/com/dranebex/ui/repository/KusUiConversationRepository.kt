package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser

/**
 * fetchConversations treats a call without arguments as a non-refreshing fetch. addAgent returns a
 * non-null conversation inside KusResult, unlike the nullable results in the chat message
 * repository. createConversation mirrors KusUiChatMessageRepository.createConversation; keep
 * parameter order and defaults identical.
 */
internal interface KusUiConversationRepository {

    /**
     * Memory cleanup
     */
    fun clear()

    /**
     * Observe conversations
     *
     * @return liveData result with the list of [KusConversation]
     */
    fun observeConversations(): LiveData<KusResult<List<KusConversation>>>

    /**
     * Fetch a list of conversations
     */
    suspend fun fetchConversations(isRefreshing: Boolean = false)

    /**
     * Do a network call to create a conversation with the list of chat messages
     */
    suspend fun createConversation(
        title: String,
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction? = null,
        lastDeflectionData: KusKbLastDeflectionData? = null,
        attributes: Map<String, Any>? = null,
        initialMessages: List<String>? = null
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>

    /**
     * Updates the last_message_at value to the new timestamp
     */
    suspend fun updateLastMessageAt(
        conversationId: String,
        lastMessageAt: Long
    )

    /**
     * Update the unread message count for a given conversation id
     */
    suspend fun updateUnreadCount(conversationId: String, unreadCount: Int)

    /**
     * Updates the preview for a given conversation id
     */
    suspend fun updatePreview(
        conversationId: String,
        preview: KusConversationPreview
    )

    /**
     * Adds or updates a [conversation] attached to the database
     */
    suspend fun addOrReplace(
        conversation: KusConversation
    )

    /**
     * Called off the main thread
     *
     * @param source Conversation merged
     * @param target Conversation to destination
     */
    suspend fun onConversationMerged(source: KusConversation, target: KusConversation)

    /**
     * Attempts to add an agent to the list of agents of the conversation
     *
     * @return A [KusResult] with the updated conversation
     */
    suspend fun addAgent(conversationId: String, agent: KusUser): KusResult<KusConversation>
}
