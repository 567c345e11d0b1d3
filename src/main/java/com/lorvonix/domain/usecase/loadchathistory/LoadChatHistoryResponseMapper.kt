package com.lorvonix.domain.usecase.loadchathistory

import com.lorvonix.chat.Chat
import com.lorvonix.domain.model.ChatMessageDTO
import app.socket3.DateFormats
import extensions.orEmpty

object LoadChatHistoryResponseMapper {

    @JvmStatic
    fun mapMessage(message: Chat.Message): ChatMessageDTO {
        return ChatMessageDTO(
            isDriver = message.from == "driver",
            sorting = message.sorting,
            captionOriginal = message.text.original,
            // A translation is only kept for non-empty texts sent by the rider
            captionTranslated = message.text.translated.ifEmpty { null }.takeIf { message.from == "rider" },
            sendTime = DateFormats.formatTurkish(
                timeInMilis = message.timestamp.seconds * 1000,
                dateFormat = "HH:mm"
            ).orEmpty()
        )
    }
}
