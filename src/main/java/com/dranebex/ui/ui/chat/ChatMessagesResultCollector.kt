/*
 * Connects a conversation result to the chat-message LiveData: only a successful result with a
 * non-deleted conversation starts typing indicators and makes the repository's message stream for
 * that conversation id the scope's source.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.LiveDataScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation

/**
 * Block to collect chatMessagesResult by observing results from repositories.
 */
internal suspend fun KusChatViewModel.collectChatMessagesResult(
    result: KusResult<KusConversation?>,
    scope: LiveDataScope<KusResult<List<Any>?>>
) {
    if (result is KusResult.Success) {
        // Null data returns with nothing emitted.
        val conversation = result.data ?: return
        if (!conversation.isConversationDeleted) {
            subscribeToTypingIndicators()
            scope.emitSource(
                chatMessageRepository.observeChatMessages(
                    conversation.id
                )
            )
        }
    }
}
