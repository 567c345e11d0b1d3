package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every field is nullable, including isForced, so callers must choose their own default.
 */
data class UpdateInformation(
    @FieldAlias("isForced")
    val isForced: Boolean?,
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("url")
    val url: String?,
    @FieldAlias("message")
    val message: String?
)
