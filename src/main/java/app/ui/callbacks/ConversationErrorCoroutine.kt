package app.ui.callbacks

import app.result.ApiResult

/**
 * The retry refetches with the view model's conversationId, not a passed argument.
 */
suspend fun ChatViewModel.ConversationErrorCoroutine(result: ApiResult.Failure) =
    showError(result, resources) { FetchConversationCoroutine(conversationId) }
