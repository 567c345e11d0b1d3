/*
 * Routes realtime chat events to the conversation and message repositories, mostly inside a
 * background coroutine scope so that suspend calls can run. A received message is stored first,
 * and the store reports whether it was new. That flag, the conversation the chat screen has open
 * and the message's sender then decide whether a system notification is posted. Merges and
 * customer deletion reset the message repository on the calling thread.
 */
package com.dranebex.ui.listeners

import android.app.NotificationManager
import android.content.Context
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusPushNotification
import com.dranebex.ui.Dranebex
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.helpers.sendDranebexChatNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Feeds realtime events into the repositories. An agent message in a conversation that is not
 * open is also shown as a notification, unless the options turn in-app notifications off.
 */
internal class KusChatListenerImpl(
    private val conversationRepository: KusUiConversationRepository,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val chatProvider: KusChatProvider,
    private val context: Context
) : KusChatListener {

    /**
     * SupervisorJob stops one failed event coroutine from cancelling the scope, so later events
     * still run; the work goes to the Default dispatcher instead of the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage) {
        scope.launch {
            val isNew = chatMessageRepository.addOrIgnoreChatMessage(conversationId, chatMessage)
            // This runs even for a duplicate message, so a repeated event still updates the
            // conversation's last message time.
            conversationRepository.updateLastMessageAt(conversationId, chatMessage.createdAt)
            val isOpen =
                chatMessageRepository.getCurrentConversationLiveData().value?.dataOrNull?.id == conversationId
            // With no options set, notifications default to on.
            val showNotifications = Dranebex.getDranebexOptions()?.showInAppNotifications ?: true
            // Example: a new agent message with body Hi in conversation c2 while c1 is open gives
            // a notification; the same message delivered twice, a customer message or a blank body
            // gives none.
            if (isNew && !isOpen && showNotifications &&
                chatMessage.direction == KusChatMessageDirection.AGENT && !chatMessage.body.isNullOrBlank()
            ) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.sendDranebexChatNotification(
                    KusPushNotification(
                        title = chatMessage.user?.displayName ?: chatProvider.getChatSettings().dataOrNull?.teamName,
                        displayText = chatMessage.body,
                        conversationId = conversationId
                    ),
                    context.applicationContext,
                    null
                )
            }
        }
    }

    override fun onAgentTypingStatusChanged(conversationId: String, typingIndicator: KusTypingIndicator?) {
        chatMessageRepository.updateAgentTyping(conversationId, typingIndicator)
    }

    override fun onConversationCreated(conversation: KusConversation) {
        scope.launch { conversationRepository.addOrReplace(conversation) }
    }

    override fun onConversationUpdated(conversation: KusConversation) {
        scope.launch {
            conversationRepository.addOrReplace(conversation)
            chatMessageRepository.updateIfCurrentConversation(conversation)
        }
    }

    override fun onUnreadCountChange(conversationId: String, unreadCount: Int) {
        scope.launch { conversationRepository.updateUnreadCount(conversationId, unreadCount) }
    }

    override fun onSatisfactionReceived(conversationId: String, satisfaction: KusSatisfaction) {
        scope.launch { chatMessageRepository.onSatisfactionReceived(conversationId, satisfaction) }
    }

    override fun onConversationsMerged(source: KusConversation, target: KusConversation) {
        // The source's messages are dropped at once on the caller's thread; only the conversation
        // list update waits for the coroutine.
        chatMessageRepository.onConversationMerged(source, target)
        scope.launch { conversationRepository.onConversationMerged(source, target) }
    }

    override fun onCustomerDeleted() {
        chatMessageRepository.onCustomerDeleted()
        conversationRepository.clear()
    }
}
