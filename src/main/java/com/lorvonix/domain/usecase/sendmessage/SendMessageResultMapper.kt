/*
 * Converts the result of a send call into a result that carries a chat message. A success is
 * passed to SendMessageResponseMapper along with the original text. A failure is returned
 * unchanged unless it is a GrpcException whose status error code matches one of the two constants
 * below. Those failures are rewrapped as InappropriateWordException or ValidationException, which
 * carry the status's user-readable message.
 */
package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.data.grpc.GrpcException
import com.lorvonix.data.grpc.InappropriateWordException
import com.lorvonix.data.grpc.ValidationException
import com.lorvonix.domain.model.ChatMessageDTO
import result.ApiResult

object SendMessageResultMapper {
    /**
     * The error codes that are matched; any other code leaves the failure as it is.
     */
    private const val VALIDATION_FAILED = "validation_failed"
    private const val INAPPROPRIATE_WORD_FOUND = "inappropriate_word_found"

    fun SendMessageResultMapperInfo.map(): ApiResult<ChatMessageDTO> {
        return when (this.sendResponse) {
            is ApiResult.Success -> {
                ApiResult.Success(
                    with(SendMessageResponseMapper) {
                        // this@map names the outer receiver, because inside with() the receiver is
                        // SendMessageResponseMapper.
                        SendMessageResponseMapperInfo(
                            message = this@map.message,
                            sendResponse = this@map.sendResponse.value
                        ).map()
                    }
                )
            }

            is ApiResult.Failure -> {
                val exception = this.sendResponse.exception

                if (exception is GrpcException) {
                    // A null status gives a null code and falls to else, so the !! below runs only
                    // once a code has matched.
                    when (exception.status?.errorCode) {
                        INAPPROPRIATE_WORD_FOUND -> {
                            return ApiResult.Failure(
                                InappropriateWordException(
                                    word = exception.status!!.userReadableMessage
                                )
                            )
                        }

                        VALIDATION_FAILED -> {
                            return ApiResult.Failure(
                                ValidationException(
                                    msg = exception.status!!.userReadableMessage
                                )
                            )
                        }

                        else -> this.sendResponse
                    }
                } else {
                    // Failures that are not gRPC exceptions pass through untouched.
                    this.sendResponse
                }
            }
        }
    }
}
