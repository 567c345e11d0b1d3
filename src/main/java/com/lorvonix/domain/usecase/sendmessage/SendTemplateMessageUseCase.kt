/*
 * Sends a template message, chosen by id, through the gRPC provider and maps the outcome into a
 * chat message result. The parameter's message text becomes the message shown. perform only
 * forwards to execute.
 */
package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.parammodel.SendTemplateMessageParameter
import com.lorvonix.domain.usecase.base.BaseUseCase
import app.errors2.GrpcProvider
import result.ApiResult

data class SendTemplateMessageUseCase(private val grpcProvider: GrpcProvider) :
    BaseUseCase<ChatMessageDTO, SendTemplateMessageParameter>() {
    override suspend fun perform(param: SendTemplateMessageParameter): ApiResult<ChatMessageDTO> = execute(param)

    suspend fun execute(parameter: SendTemplateMessageParameter): ApiResult<ChatMessageDTO> {
        return grpcProvider.sendTemplateMessage(
            parameter.id
        ).let {
            // The shown text comes from the parameter, not from the server response.
            with(SendMessageResultMapper) {
                SendMessageResultMapperInfo(
                    message = parameter.message,
                    sendResponse = it
                ).map()
            }
        }
    }
}
