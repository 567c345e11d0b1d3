/*
 * Copies a fetched conversation model into the view model's state, then loads chat history with no
 * sorting value. When that call completes, it opens the message stream with a null message id. The
 * templates and prompt text are read before the call, so onSuccess can still use them once the
 * history arrives.
 */
package app.ui.callbacks

import chat.ChatViewModel
import app.extensions.execute
import app.extensions.postSuccess
import com.lorvonix.domain.model.parammodel.LoadChatHistoryParameter
import com.lorvonix.domain.model.uimodel.GetConversationUIModel

suspend fun ChatViewModel.ConversationStateCoroutine(model: GetConversationUIModel) {
    mutableSubtitle.value = model.riderName.orEmpty()
    mutableIsLoading.value = model.showTranslateButton

    mutableUnreadCount.value = model.editTextMaxLength
    unreadThreshold = model.hideTemplatesAfter

    val msgTemplates = model.messageTemplates.orEmpty()
    val promptText = model.promptText.orEmpty()

    // On success the history replaces the shown messages. mutableIsSending is true only when no
    // history came back and the prompt is non-empty: an empty list with prompt "Hi" gives true,
    // and an empty prompt gives false.
    execute(
        serviceCall = {
            loadChatHistoryUseCase.execute(
                LoadChatHistoryParameter(
                    sortingValue = null
                )
            )
        },
        onSuccess = {
            mutableMessages.value = it.toMutableList()
            mutableBottomEvent.postSuccess(true)
            mutableTitle.value = promptText
            val emptyConversation = it.isEmpty() && promptText.isNotEmpty()
            mutableIsSending.value = emptyConversation

            updateTemplates(msgTemplates, it)

            // The oldest loaded message is the anchor for loading earlier history
            lastMessageId = it.firstOrNull()?.sortingValue
        },
        onCompleted = { createStream(null) },
        showLoading = false
    )
}
