/*
 * Wraps one boolean telling whether a subscription is held.
 */
package com.lorvonix.domain.model.uimodel

data class HasSubscriptionUIModel (
    val isSubscribed:Boolean
)
