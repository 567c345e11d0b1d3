/*
 * Keeps an observable in-memory list of conversations, filled page by page from the chat provider
 * and patched as single conversations change. Fetching appends pages of 100 to the current list,
 * removes duplicate ids and stops once a page comes back short. Refreshing and clearing reset the
 * page counter. Each update method loads one conversation from the provider, changes the returned
 * object and passes it through addOrReplace, which may hide it. The paging state lives in two
 * plain vars that fetch, refresh and clear all share.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.utils.extensions.addOrReplace
import com.dranebex.ui.utils.extensions.addToStart
import com.dranebex.ui.utils.extensions.remove
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list LiveData can be injected. With the default it holds no value until a fetch, clear or
 * add first posts one.
 */
internal class KusUiConversationRepositoryImpl(
    private val chatProvider: KusChatProvider,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val _conversationList: MutableLiveData<KusResult<List<KusConversation>>> = MutableLiveData()
) : KusUiConversationRepository {

    /**
     * One-based page index. It advances only after a successful page.
     */
    private var pageToFetch: Int = 1
    /**
     * Turns false once a page returns fewer than 100 items. After that, non-refresh fetches return
     * without calling the provider.
     */
    private var morePagesToFetch: Boolean = true

    override suspend fun addAgent(conversationId: String, agent: KusUser): KusResult<KusConversation> =
        withContext(defaultDispatcher) {
            getConversation(conversationId)
                .also { result ->
                    if (result is KusResult.Success) {
                        result.data.apply {
                            // A null user set becomes a new set holding just the agent. Adding an
                            // agent already in the set leaves it unchanged.
                            val users = users?.toMutableSet() ?: mutableSetOf()
                            users.add(agent)
                            this.users = users
                        }.also {
                            addOrReplace(it)
                        }
                    }
                }
    }

    override suspend fun addOrReplace(conversation: KusConversation) {
        withContext(defaultDispatcher) {
            // Hides a conversation only if the settings say noHistory, the conversation is closed
            // and it has no unread messages. With 2 unread it stays listed. If the settings lookup
            // fails, dataOrNull is null, so nothing is hidden.
            val shouldHideConversation = chatProvider.getChatSettings().dataOrNull?.noHistory == true &&
                    conversation.isConversationClosed && conversation.unreadMessageCount == 0
            if (shouldHideConversation) _conversationList.remove(conversation)
            else _conversationList.addOrReplace(conversation)
        }
    }

    override fun clear() {
        pageToFetch = 1
        morePagesToFetch = true
        // postValue is applied later on the main thread, so reading value right after this may
        // still return the old list.
        _conversationList.postValue(KusResult.Success(listOf()))
    }

    override suspend fun createConversation(
        title: String,
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?,
        attributes: Map<String, Any>?,
        initialMessages: List<String>?
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> = withContext(defaultDispatcher) {
        chatProvider.createConversation(
            title,
            messages,
            attachments,
            messageAction,
            lastDeflectionData,
            attributes,
            initialMessages
        ).also { result ->
            if (result is KusResult.Success) {
                // New conversations go to the front of the list, not through the hide rule in
                // addOrReplace.
                _conversationList.addToStart(result.data.first)
            }
        }
    }

    override suspend fun fetchConversations(isRefreshing: Boolean) {
        withContext(defaultDispatcher) {
            if (isRefreshing) {
                pageToFetch = 1
                morePagesToFetch = true
                // A refresh shows Loading first, so the old list is not shown while the first page
                // is refetched.
                _conversationList.postValue(KusResult.Loading)
            }
            if (!morePagesToFetch) return@withContext

            // A refresh starts from an empty list, so pages from before the refresh are dropped.
            val existingList = if (isRefreshing) mutableListOf<KusConversation>()
            else _conversationList.value?.dataOrNull?.toMutableList() ?: mutableListOf()
            try {
                // Loading is posted after every response, before the outcome. Since pending
                // postValue calls overwrite each other, observers may see only the later value.
                chatProvider.fetchConversations(pageToFetch, 100)
                    .also { _conversationList.postValue(KusResult.Loading) }
                    .also { result ->
                        if (result is KusResult.Success) {
                            result.dataOrNull?.let { list ->
                                existingList.addAll(list)
                                // Keep only the first occurrence of each conversation id
                                existingList.distinctBy { it.id }?.let { _conversationList.postValue(KusResult.Success(it)) }
                                // For example, a full page of 100 moves on to page 2. A page of 37
                                // is appended and then ends paging.
                                pageToFetch++
                                if (list.size < 100) {
                                    morePagesToFetch = false
                                }
                            }
                        } else {
                            // A non-success result replaces the whole list value. Later fetches
                            // rebuild from whatever data that value still holds.
                            _conversationList.postValue(result)
                        }
                    }
            } catch (error: Exception) {
                // Exceptions from the provider are turned into an Error value rather than passed
                // to the caller.
                _conversationList.postValue(KusResult.Error(error))
            }
        }
    }

    override fun observeConversations(): LiveData<KusResult<List<KusConversation>>> = _conversationList

    override suspend fun onConversationMerged(source: KusConversation, target: KusConversation) {
        withContext(defaultDispatcher) {
            // The merge ignores both arguments and reloads everything from page one.
            fetchConversations(true)
        }
    }

    override suspend fun updateLastMessageAt(conversationId: String, lastMessageAt: Long) {
        withContext(defaultDispatcher) {
            getConversation(conversationId)
                .also { result ->
                    if (result is KusResult.Success) {
                        result.data.apply {
                            // The timestamp is set on the fetched object before it is routed
                            // through addOrReplace.
                            this.lastMessageAt = lastMessageAt
                        }.also {
                            addOrReplace(it)
                        }
                    }
                }
        }
    }

    override suspend fun updatePreview(conversationId: String, preview: KusConversationPreview) {
        withContext(defaultDispatcher) {
            getConversation(conversationId)
                .also { result ->
                    if (result is KusResult.Success) {
                        result.data.apply {
                            // The same fetch, change and addOrReplace pattern as the other
                            // updates, here for the preview.
                            this.preview = preview
                        }.also {
                            addOrReplace(it)
                        }
                    }
                }
        }
    }

    override suspend fun updateUnreadCount(conversationId: String, unreadCount: Int) {
        withContext(defaultDispatcher) {
            getConversation(conversationId)
                .also { result ->
                    if (result is KusResult.Success) {
                        result.data.apply {
                            // Setting the count to zero can make a closed conversation disappear
                            // under the noHistory rule in addOrReplace.
                            unreadMessageCount = unreadCount
                        }.also {
                            addOrReplace(it)
                        }
                    }
                }
        }
    }

    /**
     * If this lookup fails, each update method does nothing and the list keeps its old entry.
     */
    private suspend fun getConversation(id: String): KusResult<KusConversation> =
        chatProvider.getConversation(id)
}
