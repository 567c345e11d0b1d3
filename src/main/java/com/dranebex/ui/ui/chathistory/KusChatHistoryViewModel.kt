/*
 * Backs the chat history screen by loading chat settings and chat availability from the chat
 * provider, observing conversation results from the repository, and deriving every piece of screen
 * state from those streams with LiveData combinations. A repository result is paired with the
 * settings result and, when both are Success, turned into a filtered, sorted UI list in
 * conversationList. That list feeds historyUiData together with the network state. Chat settings
 * are fetched once in init, so anything that reads _chatSettings sees null until that call
 * returns. openChat remembers the notification id it last acted on, so a repeated push
 * notification does not open the chat twice.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.Dranebex
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.model.toUIConversation
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * defaultDispatcher is used only for the list conversion in convertToModel. networkMonitor is
 * consumed by the property initialisers and is not kept as a field.
 */
internal class KusChatHistoryViewModel(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    /**
     * Assigned exactly once, in init, from getChatSettings, and empty before that.
     */
    private val _chatSettings: MutableLiveData<KusResult<KusChatSetting>> = MutableLiveData()
    val chatSettings: LiveData<KusResult<KusChatSetting>> = _chatSettings

    /**
     * Posted only by openChat, and only for a conversation id other than "-1".
     */
    private val _openConversationWithId: MutableLiveData<KusEvent<String>> = MutableLiveData()
    val openConversationWithId: LiveData<KusEvent<String>> = _openConversationWithId

    //region Conversations: this defines all the behaviour to expose conversations to the view
    private var pushNotificationId: Int? = null
    //endregion

    //region Loading state: This defines the loading state for the view
    internal val conversationResult = conversationRepository.observeConversations()

    /**
     * True only while the latest repository result is Loading. Both Success and Error map to
     * false, which stops the refresh spinner.
     */
    private val _swipeRefreshValue: LiveData<Boolean> =
        conversationResult.map { it is KusResult.Loading }

    val swipeRefreshValue: LiveData<Boolean> = _swipeRefreshValue
    //endregion

    //region: UI logic
    private val conversationList = MediatorLiveData<List<KusUIConversation>>()

    //region - Network status
    private val _historyUiData = MediatorLiveData<HistoryUIData>()
    val historyUiData: LiveData<HistoryUIData> = _historyUiData
    //endregion
    //region - Off hours variables
    val chatAvailability: LiveData<KusChatAvailability> = liveData {
        // Any result that is not Success, whether Error or Loading, becomes KUS_DISABLED, which
        // the greeting and wait texts treat as off hours.
        val result = chatProvider.isChatAvailable()
        when (result) {
            is KusResult.Success -> emit(result.data)
            else -> emit(KusChatAvailability.KUS_DISABLED)
        }
    }
    //endregion
    //region - Off hours variables
    val greetingText = combine(chatAvailability, chatSettings) { availability, chatSettingsResult ->
        if (availability != KusChatAvailability.KUS_ONLINE) chatSettingsResult?.dataOrNull?.offHoursMessage
        else chatSettingsResult?.dataOrNull?.greeting
    }

    /**
     * Off hours yield an empty string rather than null, while online with missing settings yields
     * null.
     */
    val waitingText = combine(chatAvailability, chatSettings) { availability, chatSettingsResult ->
        if (availability != KusChatAvailability.KUS_ONLINE) ""
        else chatSettingsResult?.dataOrNull?.waitMessage
    }
    //endregion

    //region - Network variables
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState().map { it }
    /**
     * conversationList is read here but is not a source, so this value is only re-evaluated when
     * the result or the network state changes. A failed refresh while conversations are already
     * shown does not flag an error.
     */
    val networkError = combine(conversationResult, networkConnected) { result, connected ->
        val errorInConnection = result is KusResult.Error
        connected == true && errorInConnection && (conversationList.value.isNullOrEmpty())
    }
    /**
     * Re-evaluated on every network state emission, with the decision left to the monitor.
     */
    val tryReconnect: LiveData<KusEvent<Boolean>> =
        networkConnected.map { connected ->
            KusEvent(networkMonitor.shouldReconnect(connected))
        }
    //endregion

    //region - Empty state
    val emptyChatHistory = combine(
        conversationResult,
        networkConnected,
        chatAvailability,
        chatSettings,
        conversationList
    ) { result, connected, availability, chatSettingsResult, conversations ->
        val offHoursImageUrl = if (availability != KusChatAvailability.KUS_ONLINE)
            // The off-hours image is supplied only when chat is not online. The pair is (empty
            // flag, image url).
            chatSettingsResult?.dataOrNull?.offHoursImageUrl else null
        // Loading and Error never count as empty. The list can lag behind a Success result because
        // it is filled in a launched coroutine.
        val empty = connected == true
                && result is KusResult.Success
                && (conversations.isNullOrEmpty())
        Pair(empty, offHoursImageUrl)
    }
    //endregion

    //region - New conversation visibility
    val hideNewConversationButton = combine(conversationResult, conversationList) { result, list ->
        shouldHideNewConversationButton(result, list)
    }
    //endregion

    //region - Other variables
    val hideNewConversationButtonInEmptyView: LiveData<Boolean> = liveData {
        // Missing options default to showing the button.
        val shouldHide = Dranebex.getDranebexOptions()?.shouldHideNewConversationButton ?: false
        this.emit(shouldHide)
    }

    /**
     * Set once in init after the settings arrive.
     */
    private val _dranebexBranding = MutableLiveData<Boolean>()
    val dranebexBranding: LiveData<Boolean> = _dranebexBranding
    //endregion

    init {
        viewModelScope.launch {
            // Runs on the main dispatcher of viewModelScope, so setValue is valid here.
            _chatSettings.value = chatProvider.getChatSettings()
            // Branding is hidden only when settings explicitly say false. An error or missing
            // settings leaves it shown.
            _dranebexBranding.postValue(_chatSettings.value?.dataOrNull?.showBrandingIdentifier != false)
        }

        // Results arrive through conversationResult, which the repository drives.
        fetchConversations(false)

        // Pairing both streams lets conversationList rebuild when either the conversations or the
        // settings change.
        val conversationsAndSettings = combine(conversationResult, chatSettings) { conversations, settings ->
            Pair(conversations, settings)
        }

        // The first emission creates the state with no conversations. Later emissions only flip
        // the disconnected flag.
        _historyUiData.addSource(networkConnected) {
            val internetDisconnected = networkConnected.value == false
            val currentState = _historyUiData.value
            _historyUiData.value = currentState?.copy(
                showInternetDisconnected = internetDisconnected
            ) ?: HistoryUIData(
                conversations = null,
                showInternetDisconnected = internetDisconnected
            )
        }

        // Copies the latest list into the existing state and keeps its network flag.
        _historyUiData.addSource(conversationList) {
            val currentState = _historyUiData.value
            _historyUiData.value = currentState?.copy(
                conversations = it
            ) ?: HistoryUIData(
                conversations = null,
                showInternetDisconnected = true
            )
        }

        // Loading or Error results leave the previously built list untouched, so the screen keeps
        // showing stale data rather than clearing it.
        conversationList.addSource(conversationsAndSettings) {

            val conversationResult = it.first
            val settingsResult = it.second

            if (conversationResult is KusResult.Success
                && settingsResult is KusResult.Success
            ) {
                // A coroutine is needed because convertToModel suspends. The result is assigned
                // back on the main dispatcher.
                viewModelScope.launch {
                    val cleanedConversationResultData =
                        conversationResult.data.filter {
                            // Deleted and draft conversations are dropped, and the newest
                            // lastMessageAt comes first.
                            !it.isConversationDeleted && !it.isDraftConversation
                        }.sortedByDescending {
                            it.lastMessageAt
                        }

                    val uiConversations = convertToModel(
                        conversations = cleanedConversationResultData,
                        settings = settingsResult.data
                    ).toMutableList()

                    conversationList.value = uiConversations
                }
            }

        }
    }

    /**
     * Chooses the avatar user for each conversation. Open conversations, and closed ones without a
     * satisfaction value, use their first user, falling back to the settings team when users is
     * null or empty. A closed conversation with satisfaction always shows the team, for example
     * team name and icon even when an agent is listed.
     */
    private suspend fun convertToModel(
        conversations: List<KusConversation>,
        settings: KusChatSetting
    ) = withContext(defaultDispatcher) {
        val uiList = mutableListOf<KusUIConversation>()
        conversations.forEach { conversation ->
            if (!conversation.isConversationDeleted) {
                if (!conversation.isConversationClosed || conversation.satisfaction == null) {
                    // Use conversation team and iconUrl
                    val user = when {
                        conversation.users.isNullOrEmpty() -> {
                            // Use settings team and iconUrl
                            settings.let {
                                KusUser(
                                    firstName = it.teamName,
                                    iconUrl = it.teamIconUrl
                                )
                            }
                        }
                        else -> {
                            conversation.users?.firstOrNull()
                        }
                    }
                    uiList.add(conversation.toUIConversation(user))
                } else {
                    // Use settings team and iconUrl
                    val user = settings.let {
                        KusUser(
                            firstName = it.teamName,
                            iconUrl = it.teamIconUrl
                        )
                    }
                    uiList.add(conversation.toUIConversation(user))
                }
            }
        }
        return@withContext uiList
    }

    /**
     * Checks are ordered. The global option wins, then the result state decides.
     */
    private fun shouldHideNewConversationButton(
        conversationResult: KusResult<List<KusConversation>>,
        conversationList: List<KusUIConversation>?
    ): Boolean {
        val hideNewConversationButton: Boolean = Dranebex.getDranebexOptions()?.shouldHideNewConversationButton
            ?: false

        if (hideNewConversationButton) return true

        // Read directly rather than combined, so a settings change alone does not re-evaluate the
        // button.
        val singleSessionChat = _chatSettings.value?.dataOrNull?.singleSessionChat ?: false

        return when (conversationResult) {
            // When singleSessionChat is true, hide button while still fetching conversations
            is KusResult.Loading -> singleSessionChat
            is KusResult.Success -> {
                when {
                    // Always hide button if conversationList is empty
                    conversationList.isNullOrEmpty() -> true
                    else -> {
                        // Hide button if there already is an open conversation as singleSessionChat is true
                        val openConversations = conversationResult.data.count {
                            // Counts conversations that are still open, ignoring deleted and draft
                            // ones.
                            !it.isConversationClosed
                                    && !it.isConversationDeleted
                                    && !it.isDraftConversation
                        }
                        // With singleSessionChat true and one open conversation the button hides.
                        // With it false, a non-empty list always shows the button.
                        singleSessionChat && openConversations > 0
                    }
                }
            }
            is KusResult.Error -> true
        }
    }

    /**
     * Launched in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
     */
    fun fetchConversations(isRefreshing: Boolean) {
        viewModelScope.launch {
            conversationRepository.fetchConversations(isRefreshing)
        }
    }

    fun openChat(notificationId: Int, conversationId: String) {
        // Prevent to open two chats with same notification id
        if (pushNotificationId != null && notificationId == pushNotificationId)
            return

        // A "-1" id is ignored without recording the notification id, so a later call with the
        // same notification id can still open a chat.
        if (conversationId != "-1") {
            // Emit the new value
            _openConversationWithId.postValue(KusEvent(conversationId))
            // After openChat(5, "a"), a call to openChat(5, "b") returns early. A different
            // notification id proceeds.
            pushNotificationId = notificationId
        }
    }
}
