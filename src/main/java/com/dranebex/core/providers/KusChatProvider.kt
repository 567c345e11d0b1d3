/*
 * Contract for the chat operations the SDK offers the logged-in customer: settings and
 * availability lookups, the conversation lifecycle, messages, satisfaction surveys and read state.
 * Every suspending call wraps its outcome in a KusResult, so callers branch on Success or Error.
 * Presence is the one call that neither suspends nor returns a result.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.pubnub.KusPresenceEvent

/**
 * Chat calls of the SDK for the logged-in customer.
 */
interface KusChatProvider {

    /**
     * Returns the brand's chat configuration.
     */
    suspend fun getChatSettings(): KusResult<KusChatSetting>

    /**
     * Neither suspends nor returns anything, so the caller learns nothing about whether the
     * presence update arrived.
     */
    fun sendPresenceActivity(presenceEvent: KusPresenceEvent)

    /**
     * Every argument defaults to null, so a conversation can be requested with no content at all.
     * The result pairs the new conversation with its message list.
     */
    suspend fun createConversation(
        title: String? = null,
        messages: List<String?>? = null,
        attachments: List<KusUploadAttachment?>? = null,
        messageAction: KusMessageAction? = null,
        lastDeflectionData: KusKbLastDeflectionData? = null,
        attributes: Map<String, Any>? = null,
        initialMessages: List<String>? = null
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>

    suspend fun fetchConversations(page: Int, pageSize: Int): KusResult<List<KusConversation>>

    suspend fun getConversation(conversationId: String): KusResult<KusConversation>

    /**
     * editCsatId is nullable, and the implementation decides between creating a new response and
     * changing an existing one.
     */
    suspend fun submitSatisfactionForm(
        editCsatId: String?,
        csat: KusSatisfactionNetworkPostBody,
        conversationId: String
    ): KusResult<KusSatisfaction>

    suspend fun endConversation(conversationId: String): KusResult<KusConversation>

    /**
     * Availability is a KusResult of its own, separate from the settings call.
     */
    suspend fun isChatAvailable(): KusResult<KusChatAvailability>

    suspend fun fetchChatMessages(conversationId: String): KusResult<List<KusChatMessage>>

    /**
     * body is nullable, while attachments default to an empty list rather than null.
     */
    suspend fun sendChatMessage(
        conversationId: String,
        body: String?,
        messageAction: KusMessageAction? = null,
        attachments: List<KusUploadAttachment> = emptyList(),
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<KusChatMessage>

    /**
     * rating is a plain Int with no range enforced at this level.
     */
    suspend fun submitSatisfactionRating(
        satisfactionId: String,
        rating: Int,
        conversationId: String
    ): KusResult<KusSatisfaction>

    /**
     * Success carries a Boolean instead of the server's reply.
     */
    suspend fun markRead(conversationId: String): KusResult<Boolean>
}
