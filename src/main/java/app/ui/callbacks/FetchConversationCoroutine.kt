/*
 * Asks the conversation use case for one conversation id and stores that id on the view model.
 */
package app.ui.callbacks

import chat.ChatViewModel
import result.ApiResult
import com.lorvonix.domain.model.parammodel.GetConversationParameter
import com.lorvonix.domain.model.uimodel.GetConversationUIModel

/**
 * The id is stored before the request runs, so it stays set even if the fetch fails.
 */
suspend fun ChatViewModel.FetchConversationCoroutine(conversationId: String): ApiResult<GetConversationUIModel> =
    getConversationUseCase.execute(param = GetConversationParameter(tripId = conversationId.also { this.conversationId = it }))
