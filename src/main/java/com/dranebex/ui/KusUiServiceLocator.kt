/*
 * Lazily creates and caches one shared instance each of the chat-message, conversation and
 * knowledge-base repositories, the chat listener and the network monitor. Each provide method
 * first reads its volatile field without locking, and only when that field is null does it check
 * again inside synchronized(this) and call the matching create method, which stores the instance
 * before returning it. Creation cascades, so the listener and the message repository share one
 * conversation repository.
 */
package com.dranebex.ui

import android.content.Context

import com.dranebex.core.DranebexCore
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.listeners.KusChatListenerImpl
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiChatMessageRepositoryImpl
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.repository.KusUiConversationRepositoryImpl
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.repository.KusUiKbRepositoryImpl
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.KusNetworkMonitorImpl

internal object KusUiServiceLocator {

    /**
     * Volatile lets the unlocked first read in each provide method see a reference only after
     * another thread has fully assigned it.
     */
    @Volatile
    private var chatMessageRepository: KusUiChatMessageRepository? = null
    @Volatile
    private var conversationRepository: KusUiConversationRepository? = null
    @Volatile
    private var kbRepository: KusUiKbRepository? = null
    @Volatile
    private var chatListener: KusChatListener? = null
    @Volatile
    private var networkMonitor: KusNetworkMonitor? = null

    /**
     * The provider is not cached here, so each call asks DranebexCore.getInstance() again.
     */
    fun chatProvider(): KusChatProvider {
        return DranebexCore.getInstance().kusChatProvider()
    }

    fun kbProvider(): KusKbProvider {
        return DranebexCore.getInstance().kusKbProvider()
    }

    fun provideChatMessageRepository(): KusUiChatMessageRepository {
        return chatMessageRepository
            ?: synchronized(this) {
                chatMessageRepository ?: createChatMessageRepository()
            }
    }

    fun provideConversationRepository(): KusUiConversationRepository {
        return conversationRepository
            ?: synchronized(this) {
                conversationRepository ?: createConversationRepository()
            }
    }

    fun provideKbRepository(): KusUiKbRepository {
        return kbRepository
            ?: synchronized(this) {
                kbRepository ?: createKbRepository()
            }
    }

    /**
     * The context is used only when the listener is first created, and contexts passed to later
     * calls are ignored; the same holds for provideNetworkLiveData.
     */
    fun provideChatListener(context: Context): KusChatListener {
        return chatListener
                ?: synchronized(this) {
                    chatListener ?: createChatListener(context)
                }
    }

    fun provideNetworkLiveData(application: Context): KusNetworkMonitor {
        return networkMonitor
            ?: synchronized(this) {
                networkMonitor ?: createNetworkLiveData(application)
            }
    }

    /**
     * The nested provide calls re-enter the lock already held on this object, which the JVM
     * allows, so building dependencies inside the lock does not deadlock.
     */
    private fun createChatListener(context: Context): KusChatListener {
        val instance = KusChatListenerImpl(
            provideConversationRepository(),
            provideChatMessageRepository(),
            chatProvider(),
            context
        )
        chatListener = instance
        return instance
    }

    /**
     * The conversation repository is obtained through its provide method, so it is created first
     * if missing and the same instance is shared with every other user.
     */
    private fun createChatMessageRepository(): KusUiChatMessageRepository {
        val instance = KusUiChatMessageRepositoryImpl(
            chatProvider(),
            provideConversationRepository()
        )
        chatMessageRepository = instance
        return instance
    }

    private fun createConversationRepository(): KusUiConversationRepository {
        val instance = KusUiConversationRepositoryImpl(chatProvider())
        conversationRepository = instance
        return instance
    }

    private fun createKbRepository(): KusUiKbRepository {
        val instance = KusUiKbRepositoryImpl()
        kbRepository = instance
        return instance
    }

    private fun createNetworkLiveData(context: Context): KusNetworkMonitor {
        val instance = KusNetworkMonitorImpl(context)
        networkMonitor = instance
        return instance
    }
}
