/*
 * Feeds each result from the chat stream into ChatViewModel. A successful message is appended to
 * the list, and an error is handled according to its exception type. A connection-ended error
 * passes its reason to errorReporter and then reports an error. A restart request reopens the
 * stream when the network is up, or otherwise sets streamRestartPending. Unknown backend events
 * are dropped, and any other error is reported.
 */
package com.lorvonix.ui.chat

import com.lorvonix.data.grpc.ChatConnectionEndedException
import com.lorvonix.data.grpc.RestartStreamException
import com.lorvonix.domain.exception.UnknownGrpcBackendEventException
import com.lorvonix.domain.model.ChatMessageDTO
import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ChatStreamCollector(private val model: ChatViewModel) : FlowCollector<ApiResult<ChatMessageDTO>> {
    override suspend fun emit(streamData: ApiResult<ChatMessageDTO>) {
        when (streamData) {
            is ApiResult.Success -> {
                ChatViewModel.appendMessage(model, streamData.data)
            }
            is ApiResult.Error -> {
                when (val exception = streamData.exception) {
                    is ChatConnectionEndedException -> {
                        model.errorReporter.showMessage(1, exception.reason)
                        model.reportError()
                    }
                    is RestartStreamException -> {
                        // When offline the restart is only flagged. createStream clears
                        // streamRestartPending again, so the flag holds until a stream is next
                        // opened.
                        if (model.networkStatus.connection()) {
                            // If no list is held or the list is empty, createStream receives null
                            // as the conversation id.
                            val lastMessage = model.messages.value?.lastOrNull()
                            model.createStream(lastMessage?.conversationId)
                        } else {
                            model.streamRestartPending = true
                        }
                    }
                    is UnknownGrpcBackendEventException -> {
                        // Unknown gRPC events are ignored
                    }
                    else -> {
                        model.reportError()
                    }
                }
            }
        }
    }
}
