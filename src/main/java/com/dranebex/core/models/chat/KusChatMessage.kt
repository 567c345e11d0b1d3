package com.dranebex.core.models.chat

/**
 * A message of a conversation as the server holds it.
 */
data class KusChatMessage(
    val id: String,
    val conversationId: String? = null,
    val body: String? = null,
    val createdAt: Long = 0,
    val direction: KusChatMessageDirection = KusChatMessageDirection.CUSTOMER,
    val attachments: List<KusChatAttachment>? = null,
    val user: KusUser? = null,
    val templateType: KusMessageTemplateType? = null,
    val actions: List<KusMessageAction>? = null,
    val children: List<KusMLLChild>? = null,
    val listActions: List<KusKObjectAction>? = null
)

/**
 * A file picked by the customer, to be uploaded and attached to a message.
 */
data class KusUploadAttachment(
    val name: String,
    val contentType: String,
    val contentLength: Long,
    val uri: String
)

/**
 * A user typing in a conversation.
 */
data class KusTypingIndicator(
    val userId: String,
    val user: KusUser? = null
)

/**
 * The customer's typing state, sent to the agent.
 */
enum class KusTypingStatus { TYPING, TYPING_ENDED }

/**
 * The chat assistant (bot) that greets a new conversation.
 */
sealed class KusActiveAssistant {
    data class WithId(val assistantId: String) : KusActiveAssistant()
}
