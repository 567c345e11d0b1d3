package com.dranebex.ui.ui.chat

import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.model.asUIModel

internal fun convertToChatMessage(
    index: Int,
    currentMessage: KusSplitChatMessage,
    nextMessage: Any?,
    chatResponseCounter: Int,
): KusUIChatMessage {
    val lastMessage: Boolean
    val appendedToLast: Boolean

    // no following split message
    if (nextMessage !is KusSplitChatMessage) {
        lastMessage = true
        // Only an agent message at the very end is appended; one followed by a non-split item is
        // not.
        appendedToLast = nextMessage == null &&
            currentMessage.direction == KusChatMessageDirection.AGENT
    } else {
        // a gap of five minutes or more, or an attachment, ends the group
        lastMessage = nextMessage.createdAt - currentMessage.createdAt >= 300000L ||
            (currentMessage.type == KusUiChatMessageType.ATTACHMENT)
        // direction switches after an agent message
        appendedToLast = nextMessage.direction != currentMessage.direction &&
            currentMessage.direction == KusChatMessageDirection.AGENT
    }
    return currentMessage.asUIModel(lastMessage, appendedToLast)
}
