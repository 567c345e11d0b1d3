package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The text defaults to null, so an empty instance is valid.
 */
data class VerificationStickyMessageData(
    @FieldAlias("text")
    val text: String? = null
)
