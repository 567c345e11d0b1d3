/*
 * Opens a gRPC server stream of chat messages and exposes it as a flow of ApiResult values.
 * subscribe builds a connect request and calls createStream with metadata from the provider. Each
 * message whose event is "text" becomes a Success through LoadChatHistoryResponseMapper, and any
 * other event becomes a Failure. An error ends the stream and is sent as one Failure. A
 * conversation_closed status is turned into ChatConnectionEndedException carrying the
 * user-readable message.
 */
package com.lorvonix.domain.usecase.createstream

import com.lorvonix.chat.Chat
import com.lorvonix.chat.connectRequest
import com.lorvonix.data.grpc.ChatConnectionEndedException
import com.lorvonix.data.grpc.GrpcException
import com.lorvonix.domain.exception.UnknownGrpcBackendEventException
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.parammodel.CreateStreamParameter
import com.lorvonix.domain.usecase.base.BaseStreamUseCase
import com.lorvonix.domain.usecase.loadchathistory.LoadChatHistoryResponseMapper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.errors2.toFailure
import app.errors2.GrpcProvider
import result.ApiResult

class CreateStreamUseCase(
    val grpcProvider: GrpcProvider
) : BaseStreamUseCase<ApiResult<ChatMessageDTO>, Chat.Message, CreateStreamParameter>() {
    override fun subscribe(parameter: CreateStreamParameter): Flow<ApiResult<ChatMessageDTO>> = callbackFlow {
        // A null sortingValue yields an empty request with sorting left unset.
        val connectRequest = parameter.sortingValue?.let {
            connectRequest {
                sorting = it
            }
        } ?: connectRequest { }
        grpcProvider.broadcastStub.createStream(connectRequest, grpcProvider.buildMetadata())
            .map { chatMessage ->
                if (chatMessage.event == "text") {
                    ApiResult.Success(LoadChatHistoryResponseMapper.mapMessage(chatMessage))
                } else {
                    ApiResult.Failure(UnknownGrpcBackendEventException())
                }
            }.catch { exception ->
                val apiResultFailure = (exception as Exception).toFailure()
                // A closed conversation is reported as a dedicated connection-ended failure
                if (apiResultFailure.error is GrpcException && apiResultFailure.error.status?.errorCode == CONVERSATION_CLOSED) {
                    trySend(ApiResult.Failure(ChatConnectionEndedException(apiResultFailure.error.status!!.userReadableMessage)))
                } else {
                    trySend(apiResultFailure)
                }
            }.collect {
                // Items are forwarded with trySend, so a full or closed channel drops them instead
                // of suspending.
                trySend(it)
            }
        // This is reached only after collect finishes, and it keeps the flow open until the
        // collector cancels, since nothing here calls close.
        awaitClose { }
    }

    private companion object {
        const val CONVERSATION_CLOSED = "conversation_closed"
    }
}
