package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusUser

/**
 * One part of a chat message: its text, or one of its attachments. A message with text and
 * attachments is split into several of these.
 */
data class KusSplitChatMessage(
    val id: String,
    val direction: KusChatMessageDirection,
    val createdAt: Long,
    val type: KusUiChatMessageType,
    val message: String? = null,
    val attachment: KusChatAttachment? = null,
    val user: KusUser? = null,
    val quickReply: KusQuickReply? = null
)

/**
 * The row for this part: agent parts are the other side's, customer parts are the customer's own
 * (already sent).
 */
fun KusSplitChatMessage.asUIModel(lastMessage: Boolean, appendedToLast: Boolean): KusUIChatMessage =
    when (direction) {
        KusChatMessageDirection.AGENT -> KusUIChatMessage.OtherChatMessage(
            id = id,
            createdAt = createdAt,
            message = message,
            user = user,
            attachment = attachment,
            type = type,
            lastMessage = lastMessage,
            appendedToLast = appendedToLast
        )
        KusChatMessageDirection.CUSTOMER -> KusUIChatMessage.SelfChatMessage(
            id = id,
            createdAt = createdAt,
            message = message,
            attachment = attachment,
            type = type,
            state = KusUIChatMessageState.SENT,
            lastMessage = lastMessage
        )
    }
