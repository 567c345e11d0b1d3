package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every field is nullable, so a reply without "message" still parses and leaves it null.
 */
data class SubscriptionCancelData(
    @field:FieldAlias("message")
    val message: String?
)
