/*
 * Wraps a single non-null text in a data class, so two messages are equal when their texts match.
 */
package com.lorvonix.domain.model.uimodel

data class VerificationStickyMessageDTO(
    val text: String
)
