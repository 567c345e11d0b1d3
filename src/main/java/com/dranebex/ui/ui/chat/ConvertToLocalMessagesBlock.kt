/*
 * Builds local self messages for an outgoing send: one for the trimmed text if it is not blank,
 * then one per attachment in order; null or empty inputs add nothing.
 */
package com.dranebex.ui.ui.chat

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageState

internal fun KusChatViewModel.convertToLocalMessagesBlock(
    textMessage: String?,
    state: KusUIChatMessageState,
    attachments: List<KusChatAttachment>?
): List<KusUIChatMessage.SelfChatMessage> {
    val messages = mutableListOf<KusUIChatMessage.SelfChatMessage>()

    if (!textMessage?.trim().isNullOrBlank()) {
        messages.add(createSelfChatMessage(state, textMessage?.trim(), null))
    }

    attachments?.forEach { attachment ->
        messages.add(
            createSelfChatMessage(state, null, attachment)
        )
    }

    return messages
}
