/*
 * Loads the conversation for param.tripId from TripApi and builds a GetConversationUIModel. As a
 * side effect, it stores the chat access token in the ChatAccessToken holder. execute maps the
 * response first and writes the token only when the mapped result is Success, so a failed or empty
 * response leaves the stored token unchanged. Repository failures pass through toFailure, and a
 * null payload becomes Failure(EmptyDataException).
 */
package com.lorvonix.domain.usecase.getconversation

import api.TripApi
import app.errors2.ChatAccessToken
import app.extensions.isTrue
import app.extensions.orEmpty
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.GetConversationRequest
import com.lorvonix.domain.model.MessageTemplateDTO
import com.lorvonix.domain.model.parammodel.GetConversationParameter
import com.lorvonix.domain.model.uimodel.GetConversationUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

class GetConversationUseCase(
    private val repository: TripApi,
    private val chatAccessTokenProvider: ChatAccessToken,
) : BaseApiUseCase<GetConversationUIModel, GetConversationParameter>() {

    override suspend fun perform(param: GetConversationParameter) = execute(param)

    companion object {
        const val TAG = "GetConversationUseCase"
    }

    suspend fun execute(
        param: GetConversationParameter,
    ): ApiResult<GetConversationUIModel> {
        // Only tripId is read from the parameter.
        val request = GetConversationRequest(param.tripId)
        val uiResult = when (val conversationResult = repository.getConversation(request)) {
            is ApiResult.Success -> {
                val getConversationResponse = conversationResult.value.data
                // A response without payload is reported as a failure
                if (getConversationResponse == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    // Arguments are positional and must follow the constructor order. Missing
                    // options fall back to a textMaxLength of 256 and a hideTemplatesAfter of 5.
                    // For example, options null yields 256 and 5, while options with only
                    // textMaxLength 500 yields 500 and 5.
                    ApiResult.Success(
                        GetConversationUIModel(
                            getConversationResponse.rider?.name.orEmpty(),
                            getConversationResponse.screenTextList?.dontChatPrompt.orEmpty(),
                            getConversationResponse.options?.textMaxLength ?: 256,
                            getConversationResponse.options?.hideTemplatesAfter ?: 5,
                            getConversationResponse.accessToken.orEmpty(),
                            getConversationResponse.isTranslatable.isTrue(),
                            getConversationResponse.messageTemplates?.map { messageTemplateItem ->
                                MessageTemplateDTO(
                                    messageTemplateItem.id.orEmpty(),
                                    messageTemplateItem.text.orEmpty()
                                )
                            }.orEmpty()
                        )
                    )
                }
            }
            is ApiResult.Failure -> conversationResult.toFailure()
        }
        // The token is written after the when completes, so it comes from the mapped model, whose
        // value already went through orEmpty on accessToken.
        if (uiResult is ApiResult.Success) {
            chatAccessTokenProvider.chatAccessToken = uiResult.value.chatAccessToken.orEmpty()
        }
        return uiResult
    }
}
