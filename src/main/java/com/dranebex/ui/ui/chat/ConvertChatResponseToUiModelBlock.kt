/*
 * Rebuilds the chat UI state from a mixed response list: split messages become grouped UI
 * messages, the last satisfaction item wins, and quick replies come from the same list.
 * lastSeenIndex persists across calls to place a NEW_MESSAGES label, and both chat data and
 * scroll-button state are posted.
 */
package com.dranebex.ui.ui.chat

import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.KusUIEventType
import com.dranebex.ui.model.asUIModel

internal suspend fun KusChatViewModel.convertChatResponseToUIModel(
    chatResponse: List<Any>
) {
    val chatResponseCounter = chatResponse.size
    val response = chatResponse.toMutableList()
    val chatMessages = mutableListOf<KusUIChatMessage>()
    var satisfaction: KusUIChatSatisfaction? = null
    response.forEachIndexed { index, item ->
        when (item) {
            is KusSplitChatMessage -> {
                // Past the end the neighbour is null; a non-message neighbour also closes the
                // group.
                val nextMessage = if (index + 1 >= chatResponseCounter) {
                    null
                } else {
                    response[index + 1]
                }
                val chatMessage =
                    convertToChatMessage(index, item, nextMessage, chatResponseCounter)
                chatList@ chatMessages.add(chatMessage)
            }
            is KusSatisfaction -> {
                // the last satisfaction in the response wins
                satisfaction = item.asUIModel(getUser(eventName = null))
            }
        }
    }

    val quickReply = extractQuickReply(response)

    // Confirm the last "seen" message, show NEW_MESSAGES label
    val currentMessage = _chatUiData.value?.chatMessages?.lastOrNull()
    val attachMessage = chatMessages.lastOrNull()
    // False on first load, when nothing was shown before.
    val isNewMessage = (attachMessage != currentMessage) && currentMessage != null

    // Button state here is the one posted by the previous call; e.g. 5 shown messages put the
    // label at index 4.
    if (lastSeenIndex == null &&
        isNewMessage &&
        attachMessage is KusUIChatMessage.OtherChatMessage &&
        _showScrollButton.value?.shouldShowButton == true
    ) {
        lastSeenIndex = _chatUiData.value?.chatMessages?.size?.minus(1)
        chatMessages.add(
            index = lastSeenIndex!!,
            element = KusUIChatMessage.KusChatEvent(
                id = "123",
                type = KusUIEventType.NEW_MESSAGES
            )
        )
    } else if (lastSeenIndex != null &&
        attachMessage is KusUIChatMessage.OtherChatMessage &&
        _showScrollButton.value?.shouldShowButton == true
    ) {
        chatMessages.add(
            index = lastSeenIndex!!,
            element = KusUIChatMessage.KusChatEvent(
                id = "123",
                type = KusUIEventType.NEW_MESSAGES
            )
        )
    }

    // With no prior state a fresh ChatUiData is built.
    _chatUiData.postValue(
        _chatUiData.value?.copy(
            chatMessages = chatMessages,
            satisfaction = satisfaction,
            quickReply = quickReply
        ) ?: ChatUiData(
            chatMessages = chatMessages,
            satisfaction = satisfaction,
            quickReply = quickReply
        )
    )

    // Stays null if no button state exists yet.
    _showScrollButton.postValue(
        _showScrollButton.value?.copy(
            shouldShowButton = isNewMessage
        )
    )
}
