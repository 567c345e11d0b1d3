package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * This is a plain class, so equals compares references, not field values.
 */
class TagData(
    @field:FieldAlias("message")
    val message: String?,
    @field:FieldAlias("title")
    val title: String?
)
