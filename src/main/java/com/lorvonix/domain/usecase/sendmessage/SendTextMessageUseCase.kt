/*
 * Sends free text through the gRPC provider and maps the outcome into a chat message result,
 * reusing the same text as the message shown. perform only forwards to execute, so both entry
 * points behave the same.
 */
package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.parammodel.SendTextMessageParameter
import com.lorvonix.domain.usecase.base.BaseUseCase
import app.errors2.GrpcProvider
import result.ApiResult

class SendTextMessageUseCase(private val grpcProvider: GrpcProvider) :
    BaseUseCase<ChatMessageDTO, SendTextMessageParameter>() {
    override suspend fun perform(param: SendTextMessageParameter): ApiResult<ChatMessageDTO> = execute(param)

    suspend fun execute(parameter: SendTextMessageParameter): ApiResult<ChatMessageDTO> {
        val message = parameter.message
        return grpcProvider.sendTextMessage(
            message
        ).let {
            // Rejected words and validation failures come back here as their own dedicated
            // exceptions.
            with(SendMessageResultMapper) {
                SendMessageResultMapperInfo(
                    message = message,
                    sendResponse = it
                ).map()
            }
        }
    }
}
