/*
 * Immutable chat message record in which sortingValue and translatedMessage may be null, unlike
 * originalMessage.
 */
package com.lorvonix.domain.model

data class ChatMessageDTO(
        val fromDriver: Boolean,
        val sortingValue: Long?,
        val originalMessage: String,
        val translatedMessage: String?,
        val timeString: String
)
