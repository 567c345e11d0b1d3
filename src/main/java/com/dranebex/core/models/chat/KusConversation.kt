package com.dranebex.core.models.chat

/**
 * A chat conversation of the customer.
 */
data class KusConversation(
    val id: String,
    val isConversationClosed: Boolean = false,
    val isConversationDeleted: Boolean = false,
    val isDraftConversation: Boolean = false,
    var unreadMessageCount: Int = 0,
    val satisfaction: String? = null,
    var users: Collection<KusUser>? = null,
    val createdAt: Long? = null,
    var lastMessageAt: Long? = null,
    var preview: KusConversationPreview? = null
)

/**
 * Last message shown in the conversation list.
 */
data class KusConversationPreview(
    val text: String? = null,
    val createdAt: Long? = null
)
