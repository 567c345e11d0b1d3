package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The dontChatPrompt property is bound to the alias "dontChatWhileDriving", and it may be null.
 */
data class GetConversationScreenTextList(
    @FieldAlias("dontChatWhileDriving") val dontChatPrompt: String?
)
