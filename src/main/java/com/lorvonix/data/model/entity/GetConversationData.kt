package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The messageTemplates and screenTextList properties are bound to the aliases "templates" and
 * "texts", and every field is nullable.
 */
data class GetConversationData(
    @FieldAlias("accessToken") val accessToken: String?,
    @FieldAlias("rider") val rider: RiderChatData?,
    @FieldAlias("isTranslatable") val isTranslatable: Boolean?,
    @FieldAlias("templates") val messageTemplates: List<MessageTemplate>?,
    @FieldAlias("options") val options: GetConversationOptions?,
    @FieldAlias("texts") val screenTextList: GetConversationScreenTextList?
)
