package com.lorvonix.domain.usecase.sendmessage

import com.lorvonix.domain.model.ChatMessageDTO
import dateutils.millisToTurkishTimeFormat
import app.extensions.orEmpty

object SendMessageResponseMapper {
    fun SendMessageResponseMapperInfo.map(): ChatMessageDTO {
        // The sender is always this client, so isOwner is fixed. Seconds times 1000 gives millis,
        // e.g. 90 becomes 90000.
        return ChatMessageDTO(
            isOwner = true,
            id = this.sendResponse.sorting,
            message = this.message,
            time = (this.sendResponse.timestamp.seconds * 1000)
                .millisToTurkishTimeFormat("HH:mm").orEmpty()
        )
    }
}
