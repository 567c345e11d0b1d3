/*
 * Maps a core conversation to a chat history row, paired with a user chosen by the caller.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusUser

/**
 * A row of the chat history list.
 */
data class KusUIConversation(
    val id: String,
    val user: KusUser?,
    val previewText: String?,
    val lastMessageAt: Long?,
    val unreadMessageCount: Int,
    val isConversationClosed: Boolean
)

/**
 * The row's time falls back to createdAt when no message time is set, and the preview is null when
 * the conversation has none.
 */
fun KusConversation.toUIConversation(user: KusUser?): KusUIConversation = KusUIConversation(
    id = id,
    user = user,
    previewText = preview?.text,
    lastMessageAt = lastMessageAt ?: createdAt,
    unreadMessageCount = unreadMessageCount,
    isConversationClosed = isConversationClosed
)
