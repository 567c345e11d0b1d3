/*
 * Data class that wraps a single private cancellation message string.
 */
package com.lorvonix.domain.model.uimodel

data class SubscriptionCancelUIModel(
    private val message: String
)
