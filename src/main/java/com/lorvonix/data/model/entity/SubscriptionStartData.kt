package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Nullable message, so a reply without "message" still parses.
 */
data class SubscriptionStartData(
    @field:FieldAlias("message")
    val message: String?
)
