package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle

/**
 * A row of the chat list.
 */
sealed class KusUIChatMessage {
    abstract val id: String
    abstract val createdAt: Long?

    /** A message the customer sent, with its sending state. */
    data class SelfChatMessage(
        override val id: String,
        override val createdAt: Long?,
        val message: String?,
        val attachment: KusChatAttachment? = null,
        val type: KusUiChatMessageType = KusUiChatMessageType.TEXT,
        val state: KusUIChatMessageState = KusUIChatMessageState.SENT,
        val lastMessage: Boolean = true
    ) : KusUIChatMessage()

    /** A message from an agent or bot. */
    data class OtherChatMessage(
        override val id: String,
        override val createdAt: Long?,
        val message: String?,
        val user: KusUser? = null,
        val attachment: KusChatAttachment? = null,
        val type: KusUiChatMessageType = KusUiChatMessageType.TEXT,
        val lastMessage: Boolean = true,
        val appendedToLast: Boolean = false
    ) : KusUIChatMessage()

    /** A marker inside the list, such as the new-messages label. */
    data class KusChatEvent(
        override val id: String,
        override val createdAt: Long? = null,
        val type: KusUIEventType
    ) : KusUIChatMessage()

    /** Knowledge base articles offered by a bot instead of an answer. */
    data class KbDeflectChatMessage(
        override val id: String,
        override val createdAt: Long?,
        val message: String?,
        val followupText: String? = null,
        val user: KusUser? = null,
        val articles: List<KusKbArticle> = emptyList()
    ) : KusUIChatMessage()
}

enum class KusUiChatMessageType { TEXT, ATTACHMENT, IMAGE_LINK }

enum class KusUIChatMessageState { SENDING, SENT, FAILED }

enum class KusUIEventType { NEW_MESSAGES }

enum class KusUIChatMessageError { AUTH_ERROR, OTHER_ERROR }
