package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * status, title and message are all nullable and may each be null.
 */
data class CheckApplicationStatusData(
    @field:FieldAlias(value = "status") val status: String?,
    @field:FieldAlias(value = "title") val title: String?,
    @field:FieldAlias(value = "message") val message: String?
)
