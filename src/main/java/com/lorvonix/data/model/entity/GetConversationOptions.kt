package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The hideTemplatesAfter property is bound to the alias "hideTemplates", and both fields may be
 * null.
 */
data class GetConversationOptions(
    @FieldAlias("textMaxLength") val textMaxLength: Int?,
    @FieldAlias("hideTemplates") val hideTemplatesAfter: Int?
)
