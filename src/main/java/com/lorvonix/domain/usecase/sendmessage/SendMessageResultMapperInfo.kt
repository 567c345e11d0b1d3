/*
 * Pairs the sent text with the raw send result, before mapping.
 */
package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.chat.Chat
import result.ApiResult

data class SendMessageResultMapperInfo(
    val message: String,
    val sendResponse: ApiResult<Chat.SendResponse>
)
