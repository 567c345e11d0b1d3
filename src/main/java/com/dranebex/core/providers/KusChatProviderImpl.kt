/*
 * Routes each chat operation to the public, client or realtime Retrofit service and runs it
 * through kusCall, so failures come back as KusResult.Error. Request bodies are built as plain
 * maps from the arguments and from the SDK options (brand id, business schedule, active
 * assistant). isChatAvailable depends on the cached chat settings. Presence is sent on an internal
 * IO scope so the caller never waits. Tracking identity, login, logout and device-token
 * registration exist only on this class, not on the interface.
 */
package com.dranebex.core.providers

import com.dranebex.core.DranebexCoreOptions
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusActiveAssistant
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.api.KusPubnubDranebexApi
import com.dranebex.core.network.api.KusPublicChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * [KusChatProvider] over the public and client chat services. Chat settings are fetched once and
 * kept; a failed fetch is retried on the next call.
 */
internal class KusChatProviderImpl(
    private val publicChatService: KusPublicChatApi,
    private val clientChatService: KusClientChatApi,
    private val pubnubService: KusPubnubDranebexApi,
    private val options: DranebexCoreOptions
) : KusChatProvider {

    /**
     * SupervisorJob keeps one failed presence launch from cancelling the scope for later ones.
     * Nothing here cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Volatile makes a value stored on one thread visible to the others. Two concurrent first
     * calls can both fetch the settings, and the later success simply overwrites the earlier one.
     */
    @Volatile
    private var chatSettings: KusChatSetting? = null

    override suspend fun getChatSettings(): KusResult<KusChatSetting> {
        // A cached value answers at once, without a network request.
        chatSettings?.let { return KusResult.Success(it) }
        return kusCall { publicChatService.getChatSettings(options.brandId) }
            .also { if (it is KusResult.Success) chatSettings = it.data }
    }

    override fun sendPresenceActivity(presenceEvent: KusPresenceEvent) {
        scope.launch {
            val result = kusCall {
                // The body's only field is the event's enum name in lowercase; for example, a
                // constant named AWAY_NOW would be sent as "away_now".
                pubnubService.sendPresenceActivity(mapOf("presence" to presenceEvent.name.lowercase()))
            }
            // A failure is only logged at debug level; nothing reaches the caller.
            if (result is KusResult.Error) {
                KusLog.kusLogDebug("Error sending presence ${result.exception.localizedMessage}")
            }
        }
    }

    override suspend fun createConversation(
        title: String?,
        messages: List<String?>?,
        attachments: List<KusUploadAttachment?>?,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?,
        attributes: Map<String, Any>?,
        initialMessages: List<String>?
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> = kusCall {
        // Only the WithId variant of the active assistant contributes an id; any other variant
        // sends a null assistantId.
        val assistantId = (options.activeAssistant as? KusActiveAssistant.WithId)?.assistantId
        // Null entries are removed from the messages and attachments lists, but keys whose value
        // is null stay in the map.
        val body = mapOf(
            "title" to title,
            "messages" to messages?.filterNotNull(),
            "attachments" to attachments?.filterNotNull()?.map {
                // Only attachment metadata (name, type and length) goes into this body; no file
                // content is sent.
                mapOf("name" to it.name, "contentType" to it.contentType, "contentLength" to it.contentLength)
            },
            "action" to messageAction?.value,
            "lastDeflection" to lastDeflectionData?.articles?.map {
                // Each deflected article is sent with all its fields here, whereas sendChatMessage
                // sends only the article ids.
                mapOf(
                    "articleId" to it.articleId,
                    "id" to it.id,
                    "lang" to it.lang,
                    "title" to it.title,
                    "url" to it.url,
                    "deflectedArticleViewed" to it.deflectedArticleViewed
                )
            },
            "custom" to attributes,
            "initialMessages" to initialMessages,
            "assistantId" to assistantId,
            "brandId" to options.brandId
        )
        // Two requests run in sequence inside one kusCall. If the message fetch fails, the whole
        // result is an Error even though the server already created the conversation.
        clientChatService.createConversation(body).let { Pair(it, clientChatService.fetchChatMessages(it.id)) }
    }

    override suspend fun fetchConversations(page: Int, pageSize: Int): KusResult<List<KusConversation>> =
        kusCall { clientChatService.fetchConversations(page, pageSize) }

    override suspend fun getConversation(conversationId: String): KusResult<KusConversation> =
        kusCall { clientChatService.getConversation(conversationId) }

    override suspend fun submitSatisfactionForm(
        editCsatId: String?,
        csat: KusSatisfactionNetworkPostBody,
        conversationId: String
    ): KusResult<KusSatisfaction> = kusCall {
        // A null or empty editCsatId submits a new response for conversationId. Otherwise the
        // existing response is edited, and conversationId is not sent.
        if (editCsatId.isNullOrEmpty()) clientChatService.submitSatisfaction(conversationId, csat)
        else clientChatService.editSatisfaction(editCsatId, csat)
    }

    override suspend fun endConversation(conversationId: String): KusResult<KusConversation> =
        kusCall { clientChatService.endConversation(conversationId) }

    override suspend fun isChatAvailable(): KusResult<KusChatAvailability> {
        // This reuses the cached settings, so once they have loaded each availability check makes
        // only the schedule request.
        val settings = getChatSettings()
        // A settings failure ends the check here, and availability is never requested.
        if (settings is KusResult.Error) return settings
        // Only an explicit chatEnabled of false returns KUS_DISABLED without a schedule request;
        // true or null falls through to the server check.
        if (settings.dataOrNull?.chatEnabled == false) return KusResult.Success(KusChatAvailability.KUS_DISABLED)
        return kusCall { publicChatService.getChatAvailability(options.businessScheduleId) }
    }

    override suspend fun fetchChatMessages(conversationId: String): KusResult<List<KusChatMessage>> =
        kusCall { clientChatService.fetchChatMessages(conversationId) }

    override suspend fun sendChatMessage(
        conversationId: String,
        body: String?,
        messageAction: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        lastDeflectionData: KusKbLastDeflectionData?
    ): KusResult<KusChatMessage> = kusCall {
        clientChatService.sendChatMessage(
            conversationId,
            mapOf(
                "body" to body,
                "action" to messageAction?.value,
                "attachments" to attachments.map {
                    mapOf("name" to it.name, "contentType" to it.contentType, "contentLength" to it.contentLength)
                },
                "lastDeflection" to lastDeflectionData?.articles?.map { it.articleId }
            )
        )
    }

    override suspend fun submitSatisfactionRating(
        satisfactionId: String,
        rating: Int,
        conversationId: String
    ): KusResult<KusSatisfaction> = kusCall {
        // The rating goes into the body unchanged, alongside the conversation id.
        clientChatService.submitSatisfactionRating(
            satisfactionId,
            mapOf("rating" to rating, "conversationId" to conversationId)
        )
    }

    override suspend fun markRead(conversationId: String): KusResult<Boolean> = kusCall {
        // The service's reply is ignored, and success is reported as true once the call returns
        // without throwing.
        clientChatService.markRead(conversationId)
        true
    }

    /**
     * This is not declared on KusChatProvider, so calling it needs the concrete type.
     */
    suspend fun createTrackingIdentity(): KusResult<KusIdentifiedCustomer> =
        kusCall { clientChatService.createTrackingIdentity() }

    suspend fun logIn(token: String): KusResult<KusIdentifiedCustomer> =
        kusCall { clientChatService.logIn(mapOf("token" to token)) }

    suspend fun logOut(): KusResult<Boolean> = kusCall {
        clientChatService.logOut()
        true
    }

    suspend fun registerDeviceToken(token: String): KusResult<Boolean> = kusCall {
        // The platform field is fixed to "android" for every registration.
        pubnubService.registerDeviceToken(mapOf("token" to token, "platform" to "android"))
        true
    }
}
