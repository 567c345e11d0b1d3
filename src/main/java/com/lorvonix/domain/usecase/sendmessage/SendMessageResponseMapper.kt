/*
 * Builds the chat message for a message the driver sent, from the sent text and the server's send
 * response: no translation, and the server's sorting value orders it.
 */
package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.domain.model.ChatMessageDTO
import app.socket3.DateFormats
import app.extensions.orEmpty

object SendMessageResponseMapper {
    fun SendMessageResponseMapperInfo.map(): ChatMessageDTO {
        // The server timestamp is in seconds, so it is scaled to milliseconds before formatting as
        // hours and minutes; for example, 1700000000 s becomes 1700000000000 ms.
        return ChatMessageDTO(
            fromDriver = true,
            sortingValue = this.sendResponse.sorting,
            originalMessage = this.message,
            translatedMessage = null,
            timeString = DateFormats.formatTurkish(
                time = this.sendResponse.timestamp.seconds * 1000,
                pattern = "HH:mm"
            ).orEmpty()
        )
    }
}
