/*
 * Pairs the sent text with the server's send response for mapping.
 */
package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.chat.Chat

data class SendMessageResponseMapperInfo(
    val message: String,
    val sendResponse: Chat.SendResponse
)
