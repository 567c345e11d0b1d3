/*
 * Converts one Chat.Message from the history response into a ChatMessageDTO: it sets the sender
 * flag, keeps the rider's translation, and formats the send time as hour and minute.
 */
package com.lorvonix.domain.usecase.loadchathistory

import com.lorvonix.chat.Chat
import com.lorvonix.domain.model.ChatMessageDTO
import app.socket3.DateFormats
import app.extensions.orEmpty

object LoadChatHistoryResponseMapper {

    @JvmStatic
    fun mapMessage(message: Chat.Message): ChatMessageDTO {
        // Any sender other than "driver" gives fromDriver false. The timestamp's seconds are
        // multiplied by 1000 before formatting, so 90 seconds is passed as 90000.
        return ChatMessageDTO(
            fromDriver = message.from == "driver",
            sortingValue = message.sorting,
            originalMessage = message.text.original,
            // A translation is only kept for non-empty texts sent by the rider
            translatedMessage = message.text.translated.ifEmpty { null }.takeIf { message.from == "rider" },
            timeString = DateFormats.formatTurkish(
                time = message.timestamp.seconds * 1000,
                pattern = "HH:mm"
            ).orEmpty()
        )
    }
}
