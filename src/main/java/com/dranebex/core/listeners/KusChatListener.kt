/*
 * Callbacks an app implements to hear realtime chat events; events about one conversation carry
 * its id or the whole conversation.
 */
package com.dranebex.core.listeners

import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator

/**
 * Realtime chat events of the logged-in customer.
 */
interface KusChatListener {
    fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage)

    fun onAgentTypingStatusChanged(conversationId: String, typingIndicator: KusTypingIndicator?)

    fun onConversationCreated(conversation: KusConversation)

    fun onConversationUpdated(conversation: KusConversation)

    fun onUnreadCountChange(conversationId: String, unreadCount: Int)

    fun onSatisfactionReceived(conversationId: String, satisfaction: KusSatisfaction)

    /**
     * Both conversations are passed: the one merged away and the one it went into.
     */
    fun onConversationsMerged(source: KusConversation, target: KusConversation)

    fun onCustomerDeleted()
}
