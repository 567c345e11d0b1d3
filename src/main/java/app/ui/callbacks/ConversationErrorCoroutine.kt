/*
 * Shows a conversation failure with a retry that calls retryConversation.
 */
package app.ui.callbacks

import chat.ChatViewModel
import result.ApiResult

suspend fun ChatViewModel.ConversationErrorCoroutine(result: ApiResult.Failure) =
    showError(result, resources) { retryConversation() }
