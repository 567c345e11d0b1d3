/*
 * Wraps a single message string in an immutable data class.
 */
package com.lorvonix.domain.model.uimodel

data class SubscriptionStartUIModel(
    val message: String
)
