/*
 * Loads chat history through GrpcProvider and maps each returned message to a ChatMessageDTO.
 * perform only delegates to execute. execute builds the history request, setting sorting only when
 * the parameter has one, and maps a successful response's history list message by message. An
 * error result is returned as it is, without any mapping.
 */
package com.lorvonix.domain.usecase.loadchathistory

import result.ApiResult
import com.lorvonix.chat.historyRequest
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.parammodel.LoadChatHistoryParameter
import com.lorvonix.domain.usecase.base.BaseUseCase
import app.errors2.GrpcProvider

class LoadChatHistoryUseCase(
    private val grpcProvider: GrpcProvider
) : BaseUseCase<List<ChatMessageDTO>, LoadChatHistoryParameter>() {

    override suspend fun perform(param: LoadChatHistoryParameter): ApiResult<List<ChatMessageDTO>> {
        return execute(param)
    }

    suspend fun execute(
        parameter: LoadChatHistoryParameter
    ): ApiResult<List<ChatMessageDTO>> {
        val sorting = parameter.sortingValue
        // When sortingValue is null, the request builder leaves sorting unset instead of assigning
        // anything to it.
        val historyResponse = when {
            sorting == null -> grpcProvider.loadHistory(
                historyRequest { }
            )
            else -> grpcProvider.loadHistory(
                historyRequest { this.sorting = sorting }
            )
        }

        return when (historyResponse) {
            is ApiResult.Success -> ApiResult.Success(
                historyResponse.value.historiesList.orEmpty().map(LoadChatHistoryResponseMapper::mapMessage)
            )
            is ApiResult.Error -> historyResponse
        }
    }
}
