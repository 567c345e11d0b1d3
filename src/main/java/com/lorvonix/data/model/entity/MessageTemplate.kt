package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The property id is aliased as templateId, so keep the alias when renaming.
 */
data class MessageTemplate(
    @FieldAlias("templateId")
    var id: String? = null,
    @FieldAlias("text")
    var text: String? = null
)
